/*
 * Replaces the GETFIELD read of BlockDiskDrive's own id field inside getDroppedItemId, so that
 * method works with a value taken from the block's StationAPI item form.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.computercraft;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import dan200.shared.BlockDiskDrive;

import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockDiskDrive.class)
public class BlockDiskDriveMixin {
    // Evil hack
    @WrapOperation(method = "getDroppedItemId", at = @At(value = "FIELD", target = "Ldan200/shared/BlockDiskDrive;id:I", opcode = Opcodes.GETFIELD))
    private int stapi$fixDrop(BlockDiskDrive instance, Operation<Integer> original) {
        // The wrapped field read is skipped. The cast needs the block to implement ItemConvertible
        // at runtime; the item's field_461 is returned in its place.
        return ((ItemConvertible)instance).asItem().field_461;
    }
}
