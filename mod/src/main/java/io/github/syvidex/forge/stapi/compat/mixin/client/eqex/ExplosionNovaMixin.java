/*
 * Client-only mixin that forces one comparison in ExplosionNova.doExplosionB to evaluate false:
 * the check of a dropList entry's first value against BLOCKS.length.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.ExplosionNova;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(ExplosionNova.class)
public class ExplosionNovaMixin {
    /**
     * The wildcard index matches every row of dropList, so each occurrence of this comparison in
     * doExplosionB is wrapped.
     */
    @WrapOperation(method = "doExplosionB", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definitions({
            @Definition(id = "dropList", field = "Lnet/minecraft/ExplosionNova;dropList:[[I"),
            @Definition(id = "BLOCKS", field = "Lnet/minecraft/block/Block;BLOCKS:[Lnet/minecraft/block/Block;")
    })
    @Expression("this.dropList[?][0] < BLOCKS.length")
    private boolean stapi$fixExplosionBlockDrops(int left, int right, Operation<Boolean> original) {
        // The two compared ints, left and right, are not read, and original is never invoked, so
        // the guarded path behaves as if the value were not below BLOCKS.length.
        return false;
    }
}
