/*
 * Converts the ids Portal_TileEntityPortalSpawner reads in switchColour, spawnPortal and
 * updateState. Every read there of mod_PortalGun.portalblockID or portalspawnerID passes through
 * PortalGunUtils.getDynamicIdFor.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_TileEntityPortalSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_TileEntityPortalSpawner.class)
public class Portal_TileEntityPortalSpawnerMixin {

	/**
	 * A single handler covers all three methods and both fields, since storedId matches either
	 * field descriptor.
	 */
	@WrapOperation(method = {
			"switchColour",
			"spawnPortal",
			"updateState",
	}, at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = {
			"Lnet/minecraft/mod_PortalGun;portalblockID:I",
			"Lnet/minecraft/mod_PortalGun;portalspawnerID:I",
	})
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// original.call() performs the read, and its value is converted before being returned.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
