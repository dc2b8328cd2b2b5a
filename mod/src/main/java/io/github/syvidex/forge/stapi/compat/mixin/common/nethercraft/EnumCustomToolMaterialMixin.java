/*
 * Maps a Nethercraft tool material to a vanilla tool material by mining level, for code that only
 * understands vanilla materials.
 */
package io.github.syvidex.forge.stapi.compat.mixin.common.nethercraft;

import io.github.syvidex.forge.stapi.compat.extensions.nethercraft.EnumCustomToolMaterialExtension;

import net.minecraft.EnumCustomToolMaterial;
import net.minecraft.class_428;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(EnumCustomToolMaterial.class)
public abstract class EnumCustomToolMaterialMixin implements EnumCustomToolMaterialExtension {
    @Shadow
    public abstract int getHarvestLevel();

    /**
     * The vanilla material with the same mining level; a level no vanilla material has gets the
     * highest one.
     */
    @Override
    public class_428 stationapi$getToolMaterial() {
        int harvestLevel = getHarvestLevel();
        // Starting point for the search for the highest mining level.
        class_428 highest = class_428.field_1691;
        for (class_428 material : class_428.values()) {
            // The first exact match wins, so later materials are never compared.
            if (material.method_1420() == harvestLevel)
                return material;
            if (material.method_1420() > highest.method_1420())
                highest = material;
        }
        // Reached only when no level matched; for example, level 9 gets the highest-level
        // material.
        return highest;
    }
}
