/*
 * Changes how butterfly jar items pick between their two kinds and which butterfly they release.
 * Both values are worked out once, at the end of the constructor, from its itemId argument and
 * stored in unique fields. Inside use, the comparison on the id field and the int argument of the
 * new EntityButterfly call are then answered from those stored values instead.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.butterflies;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.EntityButterfly;
import net.minecraft.ItemButterflyJar;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("UnresolvedMixinReference")
@Mixin(ItemButterflyJar.class)
public class ItemButterflyJarMixin {
    @Unique
    private boolean isGoldenJar;

    @Unique
    private int butterflyId;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void stapi$setGoldenJar(int itemId, CallbackInfo ci) {
        // Example: itemId 2025 is above 2021, so the jar is golden and its butterfly is 2025 -
        // 2023 = 2. itemId 2010 is not golden and gives 2010 - 2007 = 3.
        isGoldenJar = itemId > 2021;
        butterflyId = isGoldenJar ?
                itemId - 2023 :
                itemId - 2007;
    }

    /**
     * Replaces the whole this.id > ? comparison with the stored flag. The original operation and
     * both operands are ignored.
     */
    @WrapOperation(method = "use", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "id", field = "Lnet/minecraft/ItemButterflyJar;id:I")
    @Expression("this.id > ?")
    private boolean stapi$isGoldenJar(int left, int right, Operation<Boolean> original) {
        return isGoldenJar;
    }

    /**
     * Replaces the int argument passed to the EntityButterfly constructor in use with the stored
     * butterfly id.
     */
    @ModifyArg(method = "use", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "EntityButterfly", type = EntityButterfly.class)
    @Expression("new EntityButterfly(?, ?, ?)")
    private int stapi$getButterflyId(int id) {
        return butterflyId;
    }
}
