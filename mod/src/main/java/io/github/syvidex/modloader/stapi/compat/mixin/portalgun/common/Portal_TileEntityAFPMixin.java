/*
 * Redirects the portalafpID value read from mod_PortalGun in Portal_TileEntityAFP's changePower
 * and launchEntity through PortalGunUtils.getDynamicIdFor, so both methods receive the converted
 * id.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_TileEntityAFP;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_TileEntityAFP.class)
public class Portal_TileEntityAFPMixin {

	@WrapOperation(method = {
			"changePower",
			"launchEntity",
	}, at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalafpID:I")
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// The read is still performed by original.call(); the handler only alters the number
		// returned to the caller.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
