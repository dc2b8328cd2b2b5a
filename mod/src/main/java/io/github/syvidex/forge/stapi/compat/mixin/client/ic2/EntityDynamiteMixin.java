/*
 * Exposes EntityDynamite's owner through StationAPI's HasOwner interface, reading and writing the
 * shadowed field directly.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import ic2.common.EntityDynamite;

import net.minecraft.class_127;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.entity.HasOwner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(EntityDynamite.class)
public class EntityDynamiteMixin implements HasOwner {
    @Shadow public class_127 owner;

    @Override
    public class_57 getOwner() {
        return owner;
    }

    @Override
    public void setOwner(class_57 entity) {
        // The cast throws ClassCastException for a class_57 that is not a class_127. A null
        // argument is stored as null.
        owner = (class_127) entity;
    }
}
