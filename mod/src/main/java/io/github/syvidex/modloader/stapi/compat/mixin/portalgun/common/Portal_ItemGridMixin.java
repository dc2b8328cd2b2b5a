/*
 * In Portal_ItemGrid.useOnBlock, each read of mod_PortalGun.portalgridID is swapped for the id
 * PortalGunUtils.getDynamicIdFor derives from the stored value; nothing else in the item is
 * touched.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_ItemGrid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_ItemGrid.class)
public class Portal_ItemGridMixin {

	@WrapOperation(method = "useOnBlock", at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalgridID:I")
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// Conversion happens on each read, so it reflects whatever the field holds at that moment.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
