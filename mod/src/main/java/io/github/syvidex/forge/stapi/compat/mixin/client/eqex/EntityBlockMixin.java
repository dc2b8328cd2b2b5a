package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.BlockAggregator;
import net.minecraft.BlockAlchest;
import net.minecraft.BlockDarkMatterFurnace;
import net.minecraft.BlockLocus;
import net.minecraft.BlockObsAggregator;
import net.minecraft.class_124;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * One handler is shared by every listed block, because each one's onBreak builds an ItemStack from
 * a raw int id.
 */
@Environment(EnvType.CLIENT)
@Mixin({
        BlockAlchest.class,
        BlockAggregator.class,
        BlockLocus.class,
        BlockObsAggregator.class,
        BlockDarkMatterFurnace.class
})
public class EntityBlockMixin {
    @WrapOperation(method = "onBreak", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "ItemStack", type = class_31.class)
    @Expression("new ItemStack(?, ?, ?)")
    private class_31 stapi$fixItemStack(int id, int count, int damage, Operation<class_31> original) {
        // The original constructor is skipped and the stack is built from class_124.field_468[id]
        // instead. An id outside that array's range throws, and the entry is passed on as found.
        return new class_31(class_124.field_468[id], count, damage);
    }
}
