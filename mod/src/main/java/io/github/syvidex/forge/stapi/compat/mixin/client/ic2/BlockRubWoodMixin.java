/*
 * Rebuilds each three-argument class_31 construction in one BlockRubWood.dropStacks overload from
 * the class_124.field_468 entry at the given id.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockRubWood;

import net.minecraft.class_124;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockRubWood.class)
public class BlockRubWoodMixin {
    /**
     * The descriptor picks the dropStacks overload taking a World, four ints and a float; any
     * other overload is left untouched.
     */
    @WrapOperation(method = "dropStacks(Lnet/minecraft/world/World;IIIIF)V", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("new ItemStack(?, ?, ?)")
    @Definition(id = "ItemStack", type = class_31.class)
    private class_31 stapi$fixItemStack(int id, int count, int damage, Operation<class_31> original) {
        // Count and damage pass through unchanged and the wrapped constructor is not called. An id
        // outside field_468 throws.
        return new class_31(class_124.field_468[id], count, damage);
    }
}
