/*
 * Before the shears item's isSuitableFor and getMiningSpeedMultiplier run, copies the target
 * block's metadata, the player, the position and the block state into static fields of ToolHelper
 * and raises its isShears flag. ToolEffectivenessImplMixin and BlockDropListImplMixin read those
 * fields later, so this capture has to happen first. Both injections write the same five fields,
 * so readers see whatever the most recent call stored. Neither injection cancels, so the original
 * methods still compute their usual results.
 */
package io.github.syvidex.reforged.stapi.mixin;

import io.github.syvidex.forge.stapi.common.ToolHelper;

import net.minecraft.class_126;
import net.minecraft.class_14;
import net.minecraft.class_31;
import net.minecraft.class_339;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.item.StationFlatteningItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Desc;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_126.class, priority = 1010)
public class ShearsItemMixin implements StationFlatteningItem {
	@Inject(
			target = @Desc(value = "isSuitableFor",  ret = boolean.class, args = {
					class_54.class, class_31.class, class_14.class, class_339.class, BlockState.class
			}),
			at = @At("HEAD"),
			remap = false
	)
	private void reforged$getMetadata$isSuitableFor(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state, CallbackInfoReturnable<Boolean> cir) {
		// Metadata comes from the view at the position's x, y and z fields, the same coordinates
		// stored in ToolHelper.pos.
		ToolHelper.targetMetadata = blockView.method_1778(blockPos.field_2100, blockPos.field_2101, blockPos.field_2102);
		ToolHelper.player = player;
		ToolHelper.pos = blockPos;
		ToolHelper.isShears = true;
		ToolHelper.blockState = state;
	}

	@Inject(
			target = @Desc(value = "getMiningSpeedMultiplier",  ret = float.class, args = {
					class_54.class, class_31.class, class_14.class, class_339.class, BlockState.class
			}),
			at = @At("HEAD"),
			remap = false
	)
	private void reforged$getMetadata$getMiningSpeedMultiplier(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state, CallbackInfoReturnable<Float> cir) {
		// Same capture as the suitability hook, so a speed query made without a preceding
		// suitability check still finds state for this block.
		ToolHelper.targetMetadata = blockView.method_1778(blockPos.field_2100, blockPos.field_2101, blockPos.field_2102);
		ToolHelper.player = player;
		ToolHelper.pos = blockPos;
		ToolHelper.isShears = true;
		ToolHelper.blockState = state;
	}
}
