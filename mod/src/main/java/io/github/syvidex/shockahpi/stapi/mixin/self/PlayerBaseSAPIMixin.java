/*
 * Makes PlayerBaseSAPI's onLivingUpdate and respawn return false at once, skipping their bodies.
 */
package io.github.syvidex.shockahpi.stapi.mixin.self;

import net.minecraft.class_40;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import playerapi.PlayerBase;

import shockahpi.PlayerBaseSAPI;

@Mixin(PlayerBaseSAPI.class)
public class PlayerBaseSAPIMixin extends PlayerBase {
	/**
	 * Present only because extending PlayerBase requires a constructor that passes the player to
	 * super.
	 */
	public PlayerBaseSAPIMixin(class_40 player) {
		super(player);
	}

	@SuppressWarnings({"MixinAnnotationTarget", "UnresolvedMixinReference"})
	@Inject(
			method = {
					"onLivingUpdate",
					"respawn"
			},
			cancellable = true,
			at = @At("HEAD")
	)
	private void stapi$cancelCancellation(CallbackInfoReturnable<Boolean> cir) {
		// Cancellable at HEAD, so false is returned before any original code runs.
		cir.setReturnValue(false);
	}
}
