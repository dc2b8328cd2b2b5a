/*
 * While writeNbt runs on TileEntityDiskDrive, each three-argument construction of class_31
 * (matched as new ItemStack) is swapped for one built from the air block's state.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.computercraft;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dan200.shared.TileEntityDiskDrive;

import net.minecraft.class_31;
import net.modificationstation.stationapi.api.block.States;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TileEntityDiskDrive.class)
public class TileEntityDiskDriveMixin {
    @WrapOperation(method = "writeNbt", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("new ItemStack(?, ?, ?)")
    @Definition(id = "ItemStack", type = class_31.class)
    private class_31 stapi$fixItemStack(int id, int count, int damage, Operation<class_31> original) {
        // The int id is dropped and the wrapped constructor never runs, while count and damage
        // pass through. A call with (id, 1, 0) becomes an air-block stack of count 1 and damage 0.
        return new class_31(States.AIR.get().getBlock(), count, damage);
    }
}
