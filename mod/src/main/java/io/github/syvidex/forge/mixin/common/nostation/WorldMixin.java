/*
 * Adds two hooks to class_18: a replaceability check in canPlace and per-position light values in
 * updateLight. In canPlace the code runs just before a ? > 0 comparison and clears the captured
 * class_17 local when that block says it is replaceable. In updateLight, the first luminance table
 * read becomes getLightValue at the method's own x, y, z. That result is stored in the shared
 * forge:bl int, so the second read returns the same number without calling getLightValue again.
 */
package io.github.syvidex.forge.mixin.common.nostation;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import io.github.syvidex.forge.extensions.common.ForgeBlockExtension;

import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_18;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_18.class)
public abstract class WorldMixin implements class_14 {
	/**
	 * Runs at the point in canPlace matching ? > 0, and blockRef gives write access to the first
	 * class_17 local there.
	 */
	@Inject(
			method = "canPlace",
			at = @At(value = "MIXINEXTRAS:EXPRESSION")
	)
	@Expression("? > 0")
	private void forge$isBlockReplaceable(int blockId, int x, int y, int z, boolean fallingBlock, int side, CallbackInfoReturnable<Boolean> cir, @Local(ordinal = 0) LocalRef<class_17> blockRef) {
		class_17 block = blockRef.get();
		// A null local is left as it is. Otherwise the block decides whether this position may be
		// overwritten.
		if(block != null && ((ForgeBlockExtension) block).isBlockReplaceable((class_18) (Object) this, x, y, z)) {
			// Writing null back changes the value the remainder of canPlace sees for this local.
			blockRef.set(null);
		}
	}

	@WrapOperation(
			method = "updateLight",
			at = @At(value = "MIXINEXTRAS:EXPRESSION", ordinal = 0)
	)
	@SuppressWarnings("InvalidInjectorMethodSignature")
	@Definition(id = "BLOCKS_LIGHT_LUMINANCE", field = "Lnet/minecraft/block/Block;BLOCKS_LIGHT_LUMINANCE:[I")
	@Expression("BLOCKS_LIGHT_LUMINANCE[?]")
	private int forge$getLightValue$compute(int[] array, int blockId, Operation<Integer> original, @Local(argsOnly = true, ordinal = 0) int x, @Local(argsOnly = true, ordinal = 1) int y, @Local(argsOnly = true, ordinal = 2) int z, @Share(namespace = "forge", value = "bl")LocalIntRef bl) {
		// Id 0 yields 0 without a lookup. For id 12 at (4, 64, 9), the result is
		// field_1937[12].getLightValue(this, 4, 64, 9), and the table array itself is never read.
		int blValue = blockId == 0 ? 0 : ((ForgeBlockExtension)class_17.field_1937[blockId]).getLightValue(this, x, y, z);
		// Saved for the ordinal 1 read below, which relies on this read having run earlier in the
		// same updateLight call.
		bl.set(blValue);
		return blValue;
	}

	/**
	 * Ignores the array and index and returns the stored value, so both reads in updateLight
	 * agree.
	 */
	@WrapOperation(
			method = "updateLight",
			at = @At(value = "MIXINEXTRAS:EXPRESSION", ordinal = 1)
	)
	@SuppressWarnings("InvalidInjectorMethodSignature")
	@Definition(id = "BLOCKS_LIGHT_LUMINANCE", field = "Lnet/minecraft/block/Block;BLOCKS_LIGHT_LUMINANCE:[I")
	@Expression("BLOCKS_LIGHT_LUMINANCE[?]")
	private int forge$getLightValue$compute(int[] array, int index, Operation<Integer> original, @Share(namespace = "forge", value = "bl")LocalIntRef bl) {
		return bl.get();
	}
}
