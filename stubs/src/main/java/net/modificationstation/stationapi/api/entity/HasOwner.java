// Stand-in for StationAPI's HasOwner: an entity that has an owning entity.
package net.modificationstation.stationapi.api.entity;

import net.minecraft.class_57;

public interface HasOwner {
    class_57 getOwner();

    void setOwner(class_57 owner);
}
