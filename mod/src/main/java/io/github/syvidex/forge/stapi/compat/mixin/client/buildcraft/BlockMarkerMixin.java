/*
 * In the marker block's torch-drop and neighbor-update logic, every read of the block's own id
 * field is replaced by field_461 of the item that the block converts to through ItemConvertible.
 * The original field read is never performed.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import buildcraft.builders.BlockMarker;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockMarker.class)
public class BlockMarkerMixin {
	@WrapOperation(
			method = {
					"dropTorchIfCantStay",
					"neighborUpdate"
			},
			at = @At(
					value = "FIELD",
					target = "Lbuildcraft/builders/BlockMarker;id:I"
			)
	)
	private int stapi$fixDrop(BlockMarker instance, Operation<Integer> original){
		return ((ItemConvertible)instance).asItem().field_461;
	}
}
