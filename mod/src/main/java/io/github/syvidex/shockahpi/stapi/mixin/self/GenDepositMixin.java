/*
 * Registers both block-id lists of each GenDeposit built through this constructor with
 * IntListTracker against BlockRegistry, so the tracker can keep those ids in step with the block
 * registry.
 */
package io.github.syvidex.shockahpi.stapi.mixin.self;

import io.github.syvidex.shockahpi.stapi.utils.IntListTracker;

import java.util.List;

import net.minecraft.class_18;
import net.modificationstation.stationapi.api.registry.BlockRegistry;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import shockahpi.GenDeposit;

@Mixin(GenDeposit.class)
public class GenDepositMixin {
	@Shadow @Final private List<Integer> setOn;
	@Shadow @Final private List<Integer> set1stOn;

	@Inject(method = "<init>", at = @At("RETURN"))
	private void stapi$init(class_18 world, int blockID, Integer[] set1stOnArray, Integer[] setOnArray, CallbackInfo ci) {
		// Hooked at RETURN so both final lists are assigned before they are registered.
		IntListTracker.register(BlockRegistry.INSTANCE, setOn);
		IntListTracker.register(BlockRegistry.INSTANCE, set1stOn);
	}
}
