/*
 * Replaces every access of BlockMachine's id field inside getDroppedItemId. With no opcode or
 * ordinal given, all such accesses in that method are matched.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockMachine;

import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockMachine.class)
public class BlockMachineMixin {
    // Evil hack
    @WrapOperation(method = "getDroppedItemId", at = @At(value = "FIELD", target = "Lic2/common/BlockMachine;id:I"))
    private int stapi$fixDrop(BlockMachine instance, Operation<Integer> original) {
        // Returns field_461 of the block's ItemConvertible item; the wrapped read is not invoked.
        return ((ItemConvertible)instance).asItem().field_461;
    }
}
