/*
 * Lets a class_17 that implements IOverrideReplace veto the array write in both setBlock
 * overloads. Each wrapper intercepts the store into the blocks array. When the block at blockId
 * refuses, the store is skipped and setBlock returns that block's getReplacedSuccess value at
 * once. Otherwise the store happens as it would without the wrapper. The two methods differ only
 * in the ordinals used to capture blockId, x and z: 6 to 8 in the five-int overload, 5 to 7 in the
 * four-int one.
 */
package io.github.syvidex.forge.mixin.common.nostation;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Cancellable;
import com.llamalad7.mixinextras.sugar.Local;

import forge.IOverrideReplace;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_43;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_43.class)
public class ChunkMixin {
	/**
	 * Shadowed class_18 handed to canReplaceBlock as its first argument.
	 */
	@Shadow public class_18 field_956;

	/**
	 * Wraps the store matched by this.blocks[?] = ?. Its array, index and value operands arrive as
	 * the first three parameters, and cir lets the wrapper end setBlock early with a return value.
	 */
	@WrapOperation(
			method = "setBlock(IIIII)Z",
			at = @At(value = "MIXINEXTRAS:EXPRESSION")
	)
	@SuppressWarnings("InvalidInjectorMethodSignature")
	@Definition(id = "blocks", field = "Lnet/minecraft/world/chunk/Chunk;blocks:[B")
	@Expression("this.blocks[?] = ?")
	private void forge$canReplaceBlock$1(byte[] array, int index, byte value, Operation<Void> original, @Local(argsOnly = true, ordinal = 1) int y, @Local(argsOnly = true, ordinal = 3) int meta, @Local(ordinal = 6) int blockId, @Local(ordinal = 7) int x, @Local(ordinal = 8) int z, @Cancellable CallbackInfoReturnable<Boolean> cir) {
		// An entry of field_1937 that is not an IOverrideReplace fails instanceof, and so does a
		// null entry, so both go straight to the normal store.
		if(class_17.field_1937[blockId] instanceof IOverrideReplace) {
			IOverrideReplace iovr = (IOverrideReplace) class_17.field_1937[blockId];
			if(!iovr.canReplaceBlock(field_956, x, y, z, meta)) {
				// Setting the return value cancels setBlock, so the caller receives
				// getReplacedSuccess and the blocks array keeps its old byte.
				cir.setReturnValue(iovr.getReplacedSuccess());
				return;
			}
		}
		// Without this call the write would never reach the array, even for blocks that do not
		// implement IOverrideReplace.
		original.call(array, index, value);
	}

	/**
	 * Same veto for the four-int overload, with the local ordinals shifted down by one.
	 */
	@WrapOperation(
			method = "setBlock(IIII)Z",
			at = @At(value = "MIXINEXTRAS:EXPRESSION")
	)
	@SuppressWarnings("InvalidInjectorMethodSignature")
	@Definition(id = "blocks", field = "Lnet/minecraft/world/chunk/Chunk;blocks:[B")
	@Expression("this.blocks[?] = ?")
	private void forge$canReplaceBlock$2(byte[] array, int index, byte value, Operation<Void> original, @Local(argsOnly = true, ordinal = 1) int y, @Local(argsOnly = true, ordinal = 3) int meta, @Local(ordinal = 5) int blockId, @Local(ordinal = 6) int x, @Local(ordinal = 7) int z, @Cancellable CallbackInfoReturnable<Boolean> cir) {
		if(class_17.field_1937[blockId] instanceof IOverrideReplace) {
			IOverrideReplace iovr = (IOverrideReplace) class_17.field_1937[blockId];
			if(!iovr.canReplaceBlock(field_956, x, y, z, meta)) {
				cir.setReturnValue(iovr.getReplacedSuccess());
				return;
			}
		}
		original.call(array, index, value);
	}
}
