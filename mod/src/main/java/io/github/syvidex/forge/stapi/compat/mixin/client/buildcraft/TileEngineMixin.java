/*
 * Replaces the engine's burn-time lookup with StationAPI's FuelRegistry for any non-null stack,
 * and setting the return value cancels the original method. For a null stack, the original code
 * runs unchanged.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import buildcraft.energy.TileEngine;

import net.minecraft.class_31;
import net.modificationstation.stationapi.api.recipe.FuelRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TileEngine.class)
public class TileEngineMixin {
	@Inject(
			method = "getItemBurnTime",
			at = @At(
					value = "HEAD"
			),
			cancellable = true
	)
	private void stapi$getItemBurnTime(class_31 itemstack, CallbackInfoReturnable<Integer> cir){
		if(itemstack != null){
			cir.setReturnValue(FuelRegistry.getFuelTime(itemstack));
		}
	}
}
