/*
 * Routes each read of mod_PortalGun.portalgridID inside four Portal_BlockGrid methods through
 * PortalGunUtils.getDynamicIdFor. Placement, placement checks, breaking and neighbour updates then
 * work with the converted id.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_BlockGrid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_BlockGrid.class)
public class Portal_BlockGridMixin {

	/**
	 * canPlaceAt and onPlaced are pinned by full descriptor to the (World, int, int, int)
	 * overloads, while onBreak and neighborUpdate are matched by name alone.
	 */
	@WrapOperation(method = {
			"canPlaceAt(Lnet/minecraft/world/World;III)Z",
			"onPlaced(Lnet/minecraft/world/World;III)V",
			"onBreak",
			"neighborUpdate",
	}, at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalgridID:I")
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
