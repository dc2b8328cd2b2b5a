/*
 * Feeds Portal_TileEntityPortal's setupType and findPair the converted id. Each read there of
 * mod_PortalGun.portalblockID returns PortalGunUtils.getDynamicIdFor of the stored field value.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_TileEntityPortal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_TileEntityPortal.class)
public class Portal_TileEntityPortalMixin {

	@WrapOperation(method = {
			"setupType",
			"findPair",
	}, at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalblockID:I")
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// No state is kept in the mixin; each read is converted afresh and the static field is
		// left as it was.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
