// Stand-in for StationAPI's States: shared block states; AIR is the state of the block registered as minecraft:air, or of no block.
package net.modificationstation.stationapi.api.block;

import java.util.function.Supplier;

import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.util.Identifier;

public final class States {
    public static final Supplier<BlockState> AIR = () -> new BlockState(BlockRegistry.INSTANCE.get(Identifier.of("air")));

    private States() {
    }
}
