// Stand-in for StationAPI's StationFlatteningWorld: what StationAPI adds to the world (class_18): the block state at a position.
package net.modificationstation.stationapi.api.world;

import net.minecraft.class_14;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.block.BlockState;

public interface StationFlatteningWorld {
    /** The state of the block whose id the world holds there; id 0 (or an empty slot) is air. */
    default BlockState getBlockState(int x, int y, int z) {
        int id = ((class_14) this).method_1776(x, y, z);
        return new BlockState(id > 0 && id < class_17.field_1937.length ? class_17.field_1937[id] : null);
    }
}
