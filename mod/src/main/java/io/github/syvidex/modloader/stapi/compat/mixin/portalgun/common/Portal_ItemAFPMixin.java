/*
 * Makes Portal_ItemAFP.useOnBlock work with the converted form of mod_PortalGun.portalafpID. Every
 * read of that field there is replaced by PortalGunUtils.getDynamicIdFor applied to the stored
 * value.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_ItemAFP;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_ItemAFP.class)
public class Portal_ItemAFPMixin {

	@WrapOperation(method = "useOnBlock", at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = "Lnet/minecraft/mod_PortalGun;portalafpID:I")
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		// The field is still read through original.call(), so it keeps its stored value.
		return PortalGunUtils.getDynamicIdFor(original.call());
	}
}
