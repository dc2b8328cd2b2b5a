/*
 * Makes the vanilla portal block class_207 a StationAPI CustomPortal. The exact class_207 keeps
 * StationAPI's own nether handling and legacy number -1. Subclasses resolve their dimension
 * through DimensionRegistry and take their scale and teleporter from the matching ShockAhPI
 * DimensionBase.
 */
package io.github.syvidex.shockahpi.stapi.mixin;

import io.github.syvidex.shockahpi.extension.client.NetherPortalBlockExtension;

import net.minecraft.class_207;
import net.minecraft.class_467;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.CustomPortal;
import net.modificationstation.stationapi.api.registry.DimensionRegistry;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.impl.block.NetherPortalImpl;

import org.spongepowered.asm.mixin.Mixin;

import shockahpi.DimensionBase;
import shockahpi.Loc;

@Mixin(class_207.class)
public class NetherPortalBlockMixin implements NetherPortalBlockExtension, CustomPortal {
    @Override
    public void switchDimension(class_54 player) {
        // Tests for the exact class, so subclasses fall through to the default custom-portal
        // switch.
        if (((Object) this).getClass() == class_207.class) {
            NetherPortalImpl.switchDimension(player);
        } else {
            CustomPortal.super.switchDimension(player);
        }
    }

    @Override
    public Identifier getDimension(class_54 playerEntity) {
        return DimensionRegistry.INSTANCE.getIdByLegacyId(this.getDimNumber()).orElseThrow(() -> new IllegalArgumentException("Unknown dimension: " + this.getDimNumber() + "!"));
    }

    @Override
    public double getDimensionScale(class_54 player) {
        DimensionBase base = DimensionBase.getDimByNumber(getDimNumber());
        if (base != null) {
            // Scaling a unit location makes its x the scale factor itself, for example 8.0 for a
            // dimension that scales by 8.
            return base.getDistanceScale(new Loc(1.0d, 1.0d, 1.0d), true).x;
        } else {
            return CustomPortal.super.getDimensionScale(player);
        }
    }

    @Override
    public class_467 getTravelAgent(class_54 playerEntity) {
        DimensionBase base = DimensionBase.getDimByNumber(getDimNumber());
        // Returns a null teleporter when no DimensionBase has this number.
        return base != null ? base.getTeleporter() : null;
    }

    @Override
    public int getDimNumber() {
        if (((Object) this).getClass() == class_207.class) {
            return -1;
        } else {
            // For subclasses, this method and getDimension call each other, so a subclass must
            // override at least one of them.
            return DimensionRegistry.INSTANCE.getLegacyId(getDimension(null)).orElseThrow(() -> new IllegalArgumentException("Unknown dimension: " + getDimension(null) + "!"));
        }
	}
}
