/*
 * Client-only mixin on ItemDarkAxe that does two things. It forces the comparison of dropList
 * entries against BLOCKS.length to be false in doBreak and useOnBlock. It also overrides the
 * mining speed inherited through ItemMixin. That speed grows with the shadowed chargeLevel.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.mixin.ItemMixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.ItemDarkAxe;
import net.minecraft.class_14;
import net.minecraft.class_31;
import net.minecraft.class_339;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.impl.item.ToolEffectivenessImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Environment(EnvType.CLIENT)
@Mixin(ItemDarkAxe.class)
public abstract class ItemDarkAxeMixin extends ItemMixin {
    /**
     * Shadowed so the speed calculation reads the target's live chargeLevel each time it runs.
     */
    @Shadow
    public int chargeLevel;

    /**
     * The expression has no "this." qualifier, so it matches dropList read without one.
     */
    @WrapOperation(method = {"doBreak", "useOnBlock"}, at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definitions({
            @Definition(id = "BLOCKS", field = "Lnet/minecraft/block/Block;BLOCKS:[Lnet/minecraft/block/Block;"),
            @Definition(id = "dropList", field = "Lnet/minecraft/ItemDarkAxe;dropList:[[I")
    })
    @Expression("dropList[?][0] < BLOCKS.length")
    private boolean stapi$fixExplosionBlockDrops(int left, int right, Operation<Boolean> original) {
        // Operands are ignored and original is never called.
        return false;
    }

    /**
     * Only when StationAPI's custom logic applies and the stack suits the state is the speed 14
     * plus twice chargeLevel; for example, chargeLevel 3 gives 14 + 6 = 20.0F. Both other cases
     * defer to ItemMixin's result, and the int product is widened to float.
     */
    @Override
    public float getMiningSpeedMultiplier(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state) {
        return ToolEffectivenessImpl.shouldApplyCustomLogic(itemStack, state)
                ? ToolEffectivenessImpl.isSuitableFor(itemStack, state)
                ? 14.0F + chargeLevel * 2
                : super.getMiningSpeedMultiplier(player, itemStack, blockView, blockPos, state)
                : super.getMiningSpeedMultiplier(player, itemStack, blockView, blockPos, state);
    }
}
