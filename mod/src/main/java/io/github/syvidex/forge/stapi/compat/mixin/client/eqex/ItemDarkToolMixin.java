package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import io.github.syvidex.modloader.stapi.mixin.ItemMixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.ItemDarkTool;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_428;
import net.modificationstation.stationapi.api.item.tool.StationTool;
import net.modificationstation.stationapi.api.tag.TagKey;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes the dark matter tools StationAPI tools. The material and effective-block tag are kept in
 * unique fields on each instance; the subclass mixins set the tag at construction.
 */
@Environment(EnvType.CLIENT)
@Mixin(ItemDarkTool.class)
public abstract class ItemDarkToolMixin extends ItemMixin implements StationTool {
    /**
     * Set once per instance when the constructor returns, and never changed by the code here.
     */
    @Unique
    private class_428 stationapi_toolMaterial;
    /**
     * Null until setEffectiveBlocks is called, and getEffectiveBlocks returns null until then.
     */
    @Unique
    private TagKey<class_17> stationapi_effectiveBlocks;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void stationapi_captureToolMaterial(CallbackInfo ci) {
        // The highest vanilla material; ties keep the earlier one.
        class_428 material = class_428.field_1691;
        // Starts from field_1691, so the result is never null even if values() held nothing
        // higher.
        for (class_428 toolMaterial : class_428.values())
            if (toolMaterial.method_1420() > material.method_1420())
                material = toolMaterial;
        stationapi_toolMaterial = material;
    }

    @Override
    public void setEffectiveBlocks(TagKey<class_17> effectiveBlocks) {
        stationapi_effectiveBlocks = effectiveBlocks;
    }

    @Override
    public TagKey<class_17> getEffectiveBlocks(class_31 stack) {
        return stationapi_effectiveBlocks;
    }

    @Override
    public class_428 getMaterial(class_31 stack) {
        // Every stack gets the same material, because the stack argument is ignored.
        return stationapi_toolMaterial;
    }
}
