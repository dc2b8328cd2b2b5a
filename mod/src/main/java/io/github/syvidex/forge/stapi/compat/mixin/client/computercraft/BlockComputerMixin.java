/*
 * Replaces the read of BlockComputer's own id field inside getDroppedItemId, so the value that
 * method works with comes from the block's StationAPI item form instead of the raw field.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.computercraft;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dan200.shared.BlockComputer;

import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockComputer.class)
public class BlockComputerMixin {
    // Evil hack
    @WrapOperation(method = "getDroppedItemId", at = @At(value = "FIELD", target = "Ldan200/shared/BlockComputer;id:I", opcode = Opcodes.GETFIELD))
    private int stapi$fixDrop(BlockComputer instance, Operation<Integer> original) {
        // The wrapped read never runs. The cast only succeeds if the block implements
        // ItemConvertible at runtime; the result is that item's field_461.
        return ((ItemConvertible)instance).asItem().field_461;
    }
}
