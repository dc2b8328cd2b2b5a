/*
 * Converts the ids that Portal_BlockPortal reads from mod_PortalGun.portalspawnerID and
 * portalblockID in onBreak and neighborUpdate. Each read passes through
 * PortalGunUtils.getDynamicIdFor before the method uses it.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_BlockPortal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_BlockPortal.class)
public class Portal_BlockPortalMixin {

	@WrapOperation(method = {
			"onBreak",
			"neighborUpdate",
	}, at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = {
			"Lnet/minecraft/mod_PortalGun;portalspawnerID:I",
			"Lnet/minecraft/mod_PortalGun;portalblockID:I",
	})
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// The raw field value comes from original.call(); the mixin keeps no cache, so the
		// conversion runs again on every read.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
