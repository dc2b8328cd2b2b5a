/*
 * Wraps each read of the BLOCKS array inside FlattenedChunk.fromLegacy and performs that read
 * itself.
 */
package io.github.syvidex.forge.stapi.compat.mixin.common.nethercraft;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_17;
import net.modificationstation.stationapi.impl.world.chunk.FlattenedChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(FlattenedChunk.class)
public class FlatteningChunkMixin {
    @WrapOperation(method = "fromLegacy", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "BLOCKS", field = "Lnet/minecraft/block/Block;BLOCKS:[Lnet/minecraft/block/Block;")
    @Expression("BLOCKS[?]")
    private class_17 apron$fixCrash(class_17[] array, int index, Operation<class_17> original) {
        // Indexes the array directly instead of calling original, so the element is whatever the
        // array holds at that index and the wrapped operation is not invoked.
        return array[index];
    }
}
