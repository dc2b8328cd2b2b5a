/*
 * Adjusts StationAPI's tool effectiveness checks for shears, using the state ShearsItemMixin
 * stored in ToolHelper. For blocks in a namespace beginning with "mod_", custom logic is kept only
 * for IShearable blocks; the shears tag test and the final suitability result are both widened for
 * IShearable blocks; and the mining speed is taken from the block's getStrVsBlock. Every hook
 * reads ToolHelper statics, so they rely on that capture having run for the block now being
 * checked.
 */
package io.github.syvidex.reforged.stapi.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import forge.IShearable;

import io.github.syvidex.forge.stapi.common.ToolHelper;

import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_339;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.impl.item.ToolEffectivenessImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ToolEffectivenessImpl.class)
public class ToolEffectivenessImplMixin {
	@ModifyReturnValue(method = "shouldApplyCustomLogic", at = @At("RETURN"))
	private static boolean reforged$applyCustomLogic(boolean original, @Local(argsOnly = true) BlockState state) {
		// getId can give null, which the next check guards before the namespace is read.
		Identifier blockId = BlockRegistry.INSTANCE.getId(state.getBlock());

		// Only blocks whose namespace starts with "mod_" are narrowed: with original true, such a
		// block that is not IShearable now gives false.
		if (ToolHelper.isShears && blockId != null && blockId.namespace.toString().startsWith("mod_")) {
			return original && (state.getBlock() instanceof IShearable);
		}

		return original;
	}

	@WrapOperation(method = "isSuitableFor", at = @At(value = "INVOKE", target = "Lnet/modificationstation/stationapi/api/block/BlockState;isIn(Lnet/modificationstation/stationapi/api/tag/TagKey;)Z"))
	private static boolean reforged$testMetadata(BlockState instance, TagKey<class_17> tagKey, Operation<Boolean> original) {
		Boolean originalResult = original.call(instance, tagKey);
		// Turns a tag path like "mineable/shears" into "shears" for comparison.
		String toolClass = tagKey.id().path.replace("mineable/", "");
		// A tag match always stands; otherwise true only with the shears flag set, the tool class
		// "shears" and an IShearable block, since && binds before ||.
		return originalResult || ToolHelper.isShears && (toolClass.equals("shears") && instance.getBlock() instanceof IShearable);
	}

	@ModifyReturnValue(method = "isSuitableFor", at = @At("RETURN"))
	private static boolean reforged$canHarvestBlock(boolean original, @Local(argsOnly = true) class_31 itemStack, @Local(argsOnly = true) BlockState blockState) {
		// Records the unwidened verdict before the shear check below can turn it true.
		ToolHelper.canHarvestBlock = original;
		class_17 block = blockState.getBlock();
		class_339 pos = ToolHelper.pos;
		// Player and position come from ToolHelper, not from this call's arguments; isShearable is
		// asked only when the original is false, the flag is set and the block is IShearable.
		return original || ToolHelper.isShears && (block instanceof IShearable) && ((IShearable) block).isShearable(itemStack, ToolHelper.player.field_1596, pos.field_2100, pos.field_2101, pos.field_2102);
	}

	@ModifyReturnValue(method = "getMiningSpeedMultiplier", at = @At("RETURN"))
	private static float reforged$getMiningSpeedMultiplier(float original, @Local(argsOnly = true) class_31 itemStack) {
		// Uses the block state stored by ShearsItemMixin rather than this call's argument, and the
		// block's getStrVsBlock value replaces the original speed outright.
		if (ToolHelper.isShears && (ToolHelper.blockState.getBlock() instanceof IShearable)) {
			return ((IShearable) ToolHelper.blockState.getBlock()).getStrVsBlock(itemStack, ToolHelper.blockState.getBlock(), ToolHelper.targetMetadata);
		}

		return original;
	}
}
