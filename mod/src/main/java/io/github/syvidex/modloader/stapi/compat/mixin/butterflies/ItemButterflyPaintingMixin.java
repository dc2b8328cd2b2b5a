/*
 * Butterfly painting items work out their butterfly id once from the constructor's itemId
 * argument. In useOnBlock that stored id is then passed to Integer.toString in place of the value
 * the original code passed.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.butterflies;

import net.minecraft.ItemButterflyPainting;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("UnresolvedMixinReference")
@Mixin(ItemButterflyPainting.class)
public class ItemButterflyPaintingMixin {
    @Unique
    private int butterflyId;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void stapi$setButterflyId(int itemId, CallbackInfo ci) {
        // Example: itemId 2083 gives butterfly 2083 - 2080 = 3.
        butterflyId = itemId - 2080;
    }

    @ModifyArg(method = "useOnBlock", at = @At(value = "INVOKE", target = "Ljava/lang/Integer;toString(I)Ljava/lang/String;"))
    private int stapi$getButterflyId(int id) {
        return butterflyId;
    }
}
