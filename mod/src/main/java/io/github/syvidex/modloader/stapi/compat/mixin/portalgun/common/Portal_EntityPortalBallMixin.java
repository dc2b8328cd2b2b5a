/*
 * Adjusts Portal_EntityPortalBall in two ways. Reads of mod_PortalGun's portalspawnerID,
 * portalblockID and portalgridID inside spawnBlock and tick are converted through
 * PortalGunUtils.getDynamicIdFor. The null check on a class_17 local in canBlockBePlacedAt is
 * widened. The entity also implements ApronEntitySpawnDataProvider.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import io.github.syvidex.modloader.stapi.common.ApronEntitySpawnDataProvider;
import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.Portal_EntityPortalBall;
import net.minecraft.class_17;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(Portal_EntityPortalBall.class)
public class Portal_EntityPortalBallMixin implements ApronEntitySpawnDataProvider {

	@WrapOperation(method = {
			"spawnBlock",
			"tick",
	}, at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "storedId", field = {
			"Lnet/minecraft/mod_PortalGun;portalspawnerID:I",
			"Lnet/minecraft/mod_PortalGun;portalblockID:I",
			"Lnet/minecraft/mod_PortalGun;portalgridID:I",
	})
	@Expression("storedId")
	private static int stapi$fixId(Operation<Integer> original) {
		return PortalGunUtils.getDynamicIdFor(original.call());
	}

	// Also treat the block registered at id 0 as an empty spot
	@WrapOperation(method = "canBlockBePlacedAt", at = @At("MIXINEXTRAS:EXPRESSION"))
	@Definition(id = "block", local = @Local(ordinal = 0, type = class_17.class))
	@Expression("block == null")
	private boolean stapi$fixAirCheck(Object left, Object right, Operation<Boolean> original) {
		// The comparison first runs with its original operands. Only if that is false does it run
		// again with element 0 of class_17.field_1937 in place of null, so the check is true for
		// either match.
		return original.call(left, right) || original.call(left, class_17.field_1937[0]);
	}
}
