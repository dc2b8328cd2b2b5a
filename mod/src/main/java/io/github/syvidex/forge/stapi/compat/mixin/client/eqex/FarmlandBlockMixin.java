/*
 * Ties two class_492 checks to the static ItemHarvestRing.itemEquipped flag, so the tick path and
 * the stepped-on path change together whenever that flag is set.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.ItemHarvestRing;
import net.minecraft.class_492;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_492.class)
public class FarmlandBlockMixin {
    @ModifyExpressionValue(method = "onTick", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/FarmlandBlock;hasCrop(Lnet/minecraft/world/World;III)Z"))
    private boolean stapi$onTick(boolean original) {
        // When the flag is true, the hasCrop result reads as true whatever the world holds. When
        // it is false, hasCrop's own answer stands.
        return original || ItemHarvestRing.itemEquipped;
    }

    @ModifyExpressionValue(method = "onSteppedOn", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("? == 0")
    private boolean stapi$onSteppedOn(boolean original) {
        // When the flag is true, the == 0 comparison is forced to false. When it is false, the
        // comparison's own result is kept.
        return original && !ItemHarvestRing.itemEquipped;
    }
}
