/*
 * Makes canFallBelow in Portal_BlockCube work with converted ids. Every read there of
 * mod_PortalGun's portalblockID, portalspawnerID or portalgridID is replaced by that value passed
 * through PortalGunUtils.getDynamicIdFor.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_BlockCube;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_BlockCube.class)
public class Portal_BlockCubeMixin {

	@WrapOperation(method = "canFallBelow", at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = {
			"Lnet/minecraft/mod_PortalGun;portalblockID:I",
			"Lnet/minecraft/mod_PortalGun;portalspawnerID:I",
			"Lnet/minecraft/mod_PortalGun;portalgridID:I",
	})
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// original.call() still performs the static field read, so the stored field is never
		// written; only the value handed back to canFallBelow differs.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
