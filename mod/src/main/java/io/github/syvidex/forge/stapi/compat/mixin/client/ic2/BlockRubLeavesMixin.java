/*
 * Rebuilds each three-argument class_31 construction in BlockRubLeaves.afterBreak so it takes the
 * class_17.field_1937 entry at the given id instead of the raw int.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockRubLeaves;

import net.minecraft.class_17;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockRubLeaves.class)
public class BlockRubLeavesMixin {
    @WrapOperation(method = "afterBreak", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("new ItemStack(?, ?, ?)")
    @Definition(id = "ItemStack", type = class_31.class)
    private class_31 stapi$fixItemStack(int id, int count, int damage, Operation<class_31> original) {
        // Count and damage pass through unchanged and the wrapped constructor is skipped. An
        // out-of-range id throws, and an empty slot passes null.
        return new class_31(class_17.field_1937[id], count, damage);
    }
}
