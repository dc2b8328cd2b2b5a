/*
 * Rebuilds each three-argument class_31 construction in BlockMultiID.getBlockDropped from the
 * class_124.field_468 entry at the given id.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockMultiID;

import net.minecraft.class_124;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockMultiID.class)
public class BlockMultiIDMixin {
    @WrapOperation(method = "getBlockDropped", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Expression("new ItemStack(?, ?, ?)")
    @Definition(id = "ItemStack", type = class_31.class)
    private class_31 stapi$fixItemStack(int id, int count, int damage, Operation<class_31> original) {
        // For id 3, count 2 and damage 0, the stack is built from field_468[3]. Ids outside the
        // array throw, and empty slots pass null.
        return new class_31(class_124.field_468[id], count, damage);
    }
}
