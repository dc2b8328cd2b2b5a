/*
 * Changes Portal_BlockPortalSpawner.onTick so that each read of mod_PortalGun.portalblockID yields
 * PortalGunUtils.getDynamicIdFor of the stored value instead of the stored value itself.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_BlockPortalSpawner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_BlockPortalSpawner.class)
public class Portal_BlockPortalSpawnerMixin {

	@WrapOperation(method = "onTick", at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalblockID:I")
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// original.call() yields the stored value as an Integer, which is unboxed when passed to
		// getDynamicIdFor; the int result is what onTick receives.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
