package io.github.syvidex.modloader.stapi.mixin;

import net.minecraft.class_124;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_339;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Gives every item StationAPI's tool answers, taken from the item's own block checks. Mixins of
 * mod items extend this class to override them and fall back to them with super.
 */
@Mixin(class_124.class)
public abstract class ItemMixin {
    @Shadow
    public abstract boolean method_450(class_17 block);

    @Shadow
    public abstract float method_438(class_31 itemStack, class_17 block);

    public boolean isSuitableFor(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state) {
        return method_450(state.getBlock());
    }

    public float getMiningSpeedMultiplier(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state) {
        return method_438(itemStack, state.getBlock());
    }
}
