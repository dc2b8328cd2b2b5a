/*
 * Replaces accesses of BlockElectric's id field inside getDroppedItemId. No opcode or ordinal is
 * given, so every such access in that method is matched.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockElectric;

import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockElectric.class)
public class BlockElectricMixin {
    // Evil hack
    @WrapOperation(method = "getDroppedItemId", at = @At(value = "FIELD", target = "Lic2/common/BlockElectric;id:I"))
    private int stapi$fixDrop(BlockElectric instance, Operation<Integer> original) {
        // Returns field_461 of the block's ItemConvertible item without calling the wrapped read.
        return ((ItemConvertible)instance).asItem().field_461;
    }
}
