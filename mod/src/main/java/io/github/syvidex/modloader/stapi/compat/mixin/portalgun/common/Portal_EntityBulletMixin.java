/*
 * Gives Portal_EntityBullet the ApronEntitySpawnDataProvider interface, without writing any
 * interface members here. In its tick method, each read of mod_PortalGun.portalgridID is replaced
 * with the value PortalGunUtils.getDynamicIdFor returns for it.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.common.ApronEntitySpawnDataProvider;
import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_EntityBullet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_EntityBullet.class)
public class Portal_EntityBulletMixin implements ApronEntitySpawnDataProvider {

	@WrapOperation(method = "tick", at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalgridID:I")
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// Only the value seen by tick changes; the static field keeps whatever mod_PortalGun
		// stored in it.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
