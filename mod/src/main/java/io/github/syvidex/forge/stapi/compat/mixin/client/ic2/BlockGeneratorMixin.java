/*
 * Swaps id field reads in BlockGenerator for field_461 of the block's ItemConvertible item. This
 * covers every read of its own id in getDroppedItemId and every Block.id read in onUse.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockGenerator;

import net.minecraft.class_17;
import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockGenerator.class)
public class BlockGeneratorMixin {
    // Evil hack
    @WrapOperation(method = "getDroppedItemId", at = @At(value = "FIELD", target = "Lic2/common/BlockGenerator;id:I"))
    private int stapi$fixDrop(BlockGenerator instance, Operation<Integer> original) {
        return ((ItemConvertible)instance).asItem().field_461;
    }

    /**
     * This target is Block's id field, so reads on any Block receiver within onUse are replaced.
     * Each read uses that receiver's own item.
     */
    @WrapOperation(method = "onUse", at = @At(value = "FIELD", target = "Lnet/minecraft/block/Block;id:I"))
    private int stapi$fixHandItem(class_17 instance, Operation<Integer> original) {
        return ((ItemConvertible)instance).asItem().field_461;
    }
}
