// Stand-in for StationAPI's StationFlatteningBlockItem: a block item knows its block (the block with the item's id).
package net.modificationstation.stationapi.api.item;

import net.minecraft.class_124;
import net.minecraft.class_17;

public interface StationFlatteningBlockItem extends StationFlatteningItem {
    default class_17 getBlock() {
        return class_17.field_1937[((class_124) this).field_461];
    }
}
