/*
 * Wraps each three-argument class_31 construction in getBlockDrop, building the stack from the
 * class_124.field_468 entry at the given integer id instead of from the id itself.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.mfr;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import fizz.minefactoryreloaded.tileentities.TileEntityFactoryBase;

import net.minecraft.class_124;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TileEntityFactoryBase.class)
public class TileEntityFactoryBaseMixin {
    @WrapOperation(
            method = "getBlockDrop",
            at = @At(value = "MIXINEXTRAS:EXPRESSION")
    )
    @Definition(id = "ItemStack", type = class_31.class)
    @Expression("new ItemStack(?, ?, ?)")
    private class_31 stapi$fixItemStack(int itemId, int count, int damage, Operation<class_31> original) {
        // The original is never invoked; count and damage pass through, and an id outside the
        // field_468 array throws ArrayIndexOutOfBoundsException.
        return new class_31(class_124.field_468[itemId], count, damage);
    }
}
