/*
 * Wraps the drop-list lookup inside StationAPI's block drop code so that, when ToolHelper marks
 * the tool as shears and the block implements IShearable, the block's shear drops are added first
 * and its ordinary drop list follows. It reads static state written earlier in the break,
 * ToolHelper.isShears and BlockDropHelper.currentItemStack, so both must already be set when drop
 * runs.
 */
package io.github.syvidex.reforged.stapi.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import forge.IShearable;

import io.github.syvidex.forge.stapi.common.ToolHelper;
import io.github.syvidex.reforged.stapi.BlockDropHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_18;
import net.minecraft.class_31;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.block.DropListProvider;
import net.modificationstation.stationapi.impl.block.BlockDropListImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockDropListImpl.class)
public class BlockDropListImplMixin {
	@WrapOperation(method = "drop", at = @At(value = "INVOKE", target = "Lnet/modificationstation/stationapi/api/block/DropListProvider;getDropList(Lnet/minecraft/world/World;IIILnet/modificationstation/stationapi/api/block/BlockState;I)Ljava/util/List;"))
	private static List<class_31> reforged$shearDropList(DropListProvider instance, class_18 world, int x, int y, int z, BlockState blockState, int meta, Operation<List<class_31>> original) {
		List<class_31> customDrops = new ArrayList<>();

		// The flag is set by ShearsItemMixin when the shears' suitability or speed is checked; a
		// null list from onSheared adds nothing.
		if (ToolHelper.isShears && instance instanceof IShearable shearable) {
			ArrayList<class_31> shearsResult = shearable.onSheared(BlockDropHelper.currentItemStack, world, x, y, z);
			if (shearsResult != null) customDrops.addAll(shearsResult);
		}

		// The ordinary drops are still fetched after shearing, so the two are combined: one shear
		// item plus two normal drops gives a list of three, shear item first.
		List<class_31> originalResult = original.call(instance, world, x, y, z, blockState, meta);
		if (originalResult != null) customDrops.addAll(originalResult);

		// An empty combined list is returned as null instead of an empty list.
		return customDrops.isEmpty() ? null : customDrops;
	}
}
