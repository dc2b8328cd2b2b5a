/*
 * Replaces the fixed luminance table lookup in class_417.updateLight with a getLightValue call for
 * a specific position. The first wrapper lets the first getBlockId call run unchanged and records
 * its coordinates in a class_339. The second wrapper, matched on reads of BLOCKS_LIGHT_LUMINANCE,
 * reads that position back. The two share state through the forge:blockPos @Share slot, so within
 * one updateLight call the capture must run before the table read.
 */
package io.github.syvidex.forge.mixin.common.nostation;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import io.github.syvidex.forge.extensions.common.ForgeBlockExtension;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_339;
import net.minecraft.class_417;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_417.class)
public class LightUpdateMixin {
	@WrapOperation(
			method = "updateLight",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getBlockId(III)I", ordinal = 0)
	)
	private int forge$getLightValue$capture(class_18 instance, int x, int y, int z, Operation<Integer> original, @Share(namespace = "forge", value = "blockPos")LocalRef<class_339> blockPosLocalRef) {
		// The original call runs first, so the id returned to updateLight is unchanged and the
		// capture is only a side effect.
		int result = original.call(instance, x, y, z);
		// Only the first getBlockId call is wrapped (ordinal 0), so these are the coordinates the
		// luminance read below will use.
		blockPosLocalRef.set(new class_339(x, y, z));
		return result;
	}

	@WrapOperation(
			method = "updateLight",
			at = @At(value = "MIXINEXTRAS:EXPRESSION")
	)
	@SuppressWarnings("InvalidInjectorMethodSignature")
	@Definition(id = "BLOCKS_LIGHT_LUMINANCE", field = "Lnet/minecraft/block/Block;BLOCKS_LIGHT_LUMINANCE:[I")
	@Expression("BLOCKS_LIGHT_LUMINANCE[?]")
	private int forge$getLightValue(int[] array, int blockId, Operation<Integer> original, @Local(argsOnly = true)class_18 world, @Share(namespace = "forge", value = "blockPos")LocalRef<class_339> blockPosLocalRef) {
		class_339 blockPos = blockPosLocalRef.get();
		// Id 0 gives 0 without touching field_1937. Any other id is cast to ForgeBlockExtension
		// and asked for its light at the captured position, and the original table read never
		// happens.
		return blockId == 0 ? 0 : ((ForgeBlockExtension)class_17.field_1937[blockId]).getLightValue(world, blockPos.field_2100, blockPos.field_2101, blockPos.field_2102);
	}
}
