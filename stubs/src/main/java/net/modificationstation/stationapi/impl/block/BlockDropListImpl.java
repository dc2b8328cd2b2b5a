// Stand-in for StationAPI's BlockDropListImpl: asks a DropListProvider block for the stacks its break drops.
package net.modificationstation.stationapi.impl.block;

import java.util.List;

import net.minecraft.class_18;
import net.minecraft.class_31;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.block.DropListProvider;

public final class BlockDropListImpl {
    private BlockDropListImpl() {
    }

    /**
     * The stacks the broken block drops when it provides its own list; null when it does not (the block then
     * drops as usual). Spawning the stacks as entities is the caller's part.
     */
    public static List<class_31> drop(class_18 world, int x, int y, int z, BlockState state, int meta) {
        if (!(state.getBlock() instanceof DropListProvider provider)) return null;
        return provider.getDropList(world, x, y, z, state, meta);
    }
}
