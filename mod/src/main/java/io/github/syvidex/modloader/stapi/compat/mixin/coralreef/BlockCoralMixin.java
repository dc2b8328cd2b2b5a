/*
 * Cancels getDroppedItemId at its start for coral blocks. It returns field_461 of the item that
 * StationAPI's asItem gives for the block, so the original computation never runs. The metadata
 * and Random arguments are ignored.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.coralreef;

import java.util.Random;

import net.minecraft.BlockCoral;
import net.modificationstation.stationapi.api.item.ItemConvertible;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("UnresolvedMixinReference")
@Mixin(BlockCoral.class)
public class BlockCoralMixin {
    @Inject(method = "getDroppedItemId", at = @At("HEAD"), cancellable = true)
    private void stapi$fixDrop(int id, Random random, CallbackInfoReturnable<Integer> cir) {
        // The cast relies on the block instance also being an ItemConvertible at runtime. Without
        // that, it throws ClassCastException.
        cir.setReturnValue(((ItemConvertible) this).asItem().field_461);
    }
}
