// Stand-in for StationAPI's DropListProvider: a block that gives its own list of drops.
package net.modificationstation.stationapi.api.block;

import java.util.List;

import net.minecraft.class_18;
import net.minecraft.class_31;

public interface DropListProvider {
    /** The stacks to drop, or null for none. */
    List<class_31> getDropList(class_18 world, int x, int y, int z, BlockState state, int meta);
}
