/*
 * Client-only mixin that takes over the three-argument class_31 construction in EntityGrimArrow's
 * initDataTracker. The count and damage arguments pass through unchanged, and only the first
 * argument is resolved differently.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.EntityGrimArrow;
import net.minecraft.class_124;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(EntityGrimArrow.class)
public class EntityGrimArrowMixin {
    /**
     * The ItemStack created in initDataTracker is rebuilt from class_124.field_468[id]; the
     * original call never runs. An id outside the array's range throws.
     */
    @WrapOperation(method = "initDataTracker", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "ItemStack", type = class_31.class)
    @Expression("new ItemStack(?, ?, ?)")
    private class_31 stapi$fixItemStack(int id, int count, int damage, Operation<class_31> original) {
        // Because original is never called, any other WrapOperation chained inside this one on the
        // same construction is skipped as well.
        return new class_31(class_124.field_468[id], count, damage);
    }
}
