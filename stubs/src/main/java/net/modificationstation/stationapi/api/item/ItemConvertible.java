// Stand-in for StationAPI's ItemConvertible: anything that has an item form.
package net.modificationstation.stationapi.api.item;

import net.minecraft.class_124;

public interface ItemConvertible {
    class_124 asItem();
}
