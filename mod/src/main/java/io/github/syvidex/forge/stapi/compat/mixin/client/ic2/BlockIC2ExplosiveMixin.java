/*
 * Rebuilds each three-argument class_31 construction in BlockIC2Explosive.onMetadataChange so it
 * takes an entry of class_17.field_1937 rather than the raw int id.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockIC2Explosive;

import net.minecraft.class_17;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockIC2Explosive.class)
public class BlockIC2ExplosiveMixin {
    @WrapOperation(method = "onMetadataChange", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("new ItemStack(?, ?, ?)")
    @Definition(id = "ItemStack", type = class_31.class)
    private class_31 stapi$fixItemStack(int id, int count, int damage, Operation<class_31> original) {
        // The id indexes field_1937 directly, so id 5 passes field_1937[5]. An id past the array's
        // end throws ArrayIndexOutOfBoundsException, and an empty slot passes null.
        return new class_31(class_17.field_1937[id], count, damage);
    }
}
