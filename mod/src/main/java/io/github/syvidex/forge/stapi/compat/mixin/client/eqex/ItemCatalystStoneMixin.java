/*
 * Client-only mixin that forces the check of dropList[?][0] against BLOCKS.length to evaluate
 * false in both doBreak and useOnBlock of ItemCatalystStone.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.ItemCatalystStone;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(ItemCatalystStone.class)
public class ItemCatalystStoneMixin {
    /**
     * Listing both methods applies the same wrapper to every matching comparison in each of them.
     */
    @WrapOperation(method = {"doBreak", "useOnBlock"}, at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definitions({
            // The ids bind the names in the expression to exact field descriptors, so a field with
            // another owner or type does not match.
            @Definition(id = "BLOCKS", field = "Lnet/minecraft/block/Block;BLOCKS:[Lnet/minecraft/block/Block;"),
            @Definition(id = "dropList", field = "Lnet/minecraft/ItemCatalystStone;dropList:[[I")
    })
    @Expression("this.dropList[?][0] < BLOCKS.length")
    private boolean stapi$fixExplosionBlockDrops(int left, int right, Operation<Boolean> original) {
        // Neither operand is read, and original is never called.
        return false;
    }
}
