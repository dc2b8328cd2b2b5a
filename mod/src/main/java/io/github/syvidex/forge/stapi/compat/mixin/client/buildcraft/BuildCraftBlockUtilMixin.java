/*
 * Rewrites each three-argument ItemStack construction in getItemStackFromBlock. The first int
 * becomes an index into class_124.field_468, and the stack is built from that element instead of
 * the raw number. Count and damage pass through unchanged, and the original constructor is never
 * called.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.BuildCraftBlockUtil;
import net.minecraft.class_124;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BuildCraftBlockUtil.class)
public class BuildCraftBlockUtilMixin {
	@WrapOperation(
			method = "getItemStackFromBlock",
			at = @At(
					value = "MIXINEXTRAS:EXPRESSION"
			)
	)
	@Definition(
			id = "ItemStack",
			type = class_31.class
	)
	@Expression(
			"new ItemStack(?, ?, ?)"
	)
	private static class_31 stapi$fixItemStack(int id, int count, int damage, Operation<class_31> original){
		return new class_31(class_124.field_468[id], count, damage);
	}
}
