// Stand-in for StationAPI's StationFlatteningItem: what StationAPI adds to every item (class_124): the item is its own item form.
package net.modificationstation.stationapi.api.item;

import net.minecraft.class_124;

public interface StationFlatteningItem extends ItemConvertible {
    @Override
    default class_124 asItem() {
        return (class_124) this;
    }
}
