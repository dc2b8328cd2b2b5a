/*
 * Coral items take their icon from their block: getTextureId is cancelled at its start and returns
 * the block's method_1627 result.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.coralreef;

import net.minecraft.ItemCoral;
import net.modificationstation.stationapi.api.item.StationFlatteningBlockItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Implementing StationFlatteningBlockItem supplies getBlock(), which the injector needs because
 * the mixin class neither defines nor inherits it otherwise.
 */
@SuppressWarnings("UnresolvedMixinReference")
@Mixin(ItemCoral.class)
public class ItemCoralMixin implements StationFlatteningBlockItem {
    @Inject(method = "getTextureId", at = @At("HEAD"), cancellable = true)
    private void stapi$fixItemTexture(int meta, CallbackInfoReturnable<Integer> cir) {
        // method_1627 is called with 2 and the item metadata, so items with different metadata can
        // get different textures.
        cir.setReturnValue(getBlock().method_1627(2, meta));
    }
}
