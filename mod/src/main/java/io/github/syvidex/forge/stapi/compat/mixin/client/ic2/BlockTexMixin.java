/*
 * Replaces one read of BlockTex's id field inside getDroppedItemId with field_461 of the block's
 * ItemConvertible item.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockTex;

import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockTex.class)
public class BlockTexMixin {
    /**
     * Ordinal 1 is the second read, counted from zero. The first read keeps the raw id.
     */
    @WrapOperation(method = "getDroppedItemId", at = @At(value = "FIELD", target = "Lic2/common/BlockTex;id:I", ordinal = 1))
    private int stapi$fixDrop(BlockTex instance, Operation<Integer> original) {
        return ((ItemConvertible)instance).asItem().field_461;
    }
}
