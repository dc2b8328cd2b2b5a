/*
 * Replaces the first read of BlockScaffold's id field in onBlockBreakStart with field_461 of the
 * block's ItemConvertible item.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import ic2.common.BlockScaffold;

import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockScaffold.class)
public class BlockScaffoldMixin {
    /**
     * Ordinal 0 limits this to the first such read. Later reads of id in the same method still see
     * the raw field.
     */
    @WrapOperation(method = "onBlockBreakStart", at = @At(value = "FIELD", target = "Lic2/common/BlockScaffold;id:I", ordinal = 0))
    private int stapi$fixItemId(BlockScaffold instance, Operation<Integer> original) {
        return ((ItemConvertible)instance).asItem().field_461;
    }
}
