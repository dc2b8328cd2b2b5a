/*
 * Wraps each three-argument class_31 construction in onBreak, so the first integer is used to look
 * up an entry in class_124.field_468 and that entry is passed instead of the raw id.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.mfr;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import fizz.minefactoryreloaded.blocks.BlockFactoryMachine;

import net.minecraft.class_124;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockFactoryMachine.class)
public class BlockFactoryMachineMixin {
    @WrapOperation(
            method = "onBreak",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definition(id= "ItemStack", type= class_31.class)
    @Expression("new ItemStack(?, ?, ?)")
    private class_31 stapi$fixItemStack(int itemId, int count, int damage, Operation<class_31> original) {
        // The original operation is never called, so the integer-id constructor does not run;
        // count and damage pass through unchanged.
        return new class_31(class_124.field_468[itemId], count, damage);
    }
}
