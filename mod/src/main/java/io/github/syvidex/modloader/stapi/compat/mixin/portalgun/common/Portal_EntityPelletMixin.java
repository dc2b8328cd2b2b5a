/*
 * Lets Portal_EntityPellet's tick method see converted ids. Each read there of mod_PortalGun's
 * portalheptID, portalhepcID, portalblockID or portalgridID is passed through
 * PortalGunUtils.getDynamicIdFor. The class also takes on ApronEntitySpawnDataProvider, with no
 * members added by this mixin.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.common.ApronEntitySpawnDataProvider;
import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_EntityPellet;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_EntityPellet.class)
public class Portal_EntityPelletMixin implements ApronEntitySpawnDataProvider {

	/**
	 * The storedId definition lists four fields, so one handler serves reads of any of them, and
	 * it receives nothing that says which field it is converting.
	 */
	@WrapOperation(method = "tick", at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = {
			"Lnet/minecraft/mod_PortalGun;portalheptID:I",
			"Lnet/minecraft/mod_PortalGun;portalhepcID:I",
			"Lnet/minecraft/mod_PortalGun;portalblockID:I",
			"Lnet/minecraft/mod_PortalGun;portalgridID:I",
	})
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
