/*
 * Adds ApronEntitySpawnDataProvider to Portal_EntityFallingCube's interfaces and wraps every read
 * of mod_PortalGun.portalgridID in its tick method. Tick then works with the id produced by
 * PortalGunUtils.getDynamicIdFor rather than the stored one.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.common.ApronEntitySpawnDataProvider;
import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_EntityFallingCube;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_EntityFallingCube.class)
public class Portal_EntityFallingCubeMixin implements ApronEntitySpawnDataProvider {

	@WrapOperation(method = "tick", at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalgridID:I")
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// Each wrapped read performs the original field access first and then converts it; nothing
		// is written back to mod_PortalGun.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
