/*
 * Within mod_PortalGun's constructor and its TakenFromCrafting and OnItemPickup methods, each read
 * of its own static portalcubeID field is passed through PortalGunUtils.getItemDynamicIdFor. The
 * other mixins in this package use getDynamicIdFor instead.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.mod_PortalGun;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(mod_PortalGun.class)
public class mod_PortalGunMixin {

	@WrapOperation(method = {
			"<init>",
			"TakenFromCrafting",
			"OnItemPickup",
	}, at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalcubeID:I")
	@Expression("storedId")
	private static int stapi$fixItemIds(Operation<Integer> original) {
		// The field is read as stored, and only the returned value is converted.
		return PortalGunUtils.getItemDynamicIdFor(original.call());
	}
}
