/*
 * Lets the seed item be used on more ground blocks. In useOnBlock, the test that the clicked
 * block's id equals farmland's id is wrapped. The wrapped test also passes when
 * FCUtilsMisc.CanPlantGrowOnBlock accepts the block class_17.field_1937[field_1430] at the clicked
 * position.
 */
package io.github.syvidex.jarmods.compat.mixin.client.betterthanwolves.item;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.FCUtilsMisc;
import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_380;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_380.class)
public class SeedsItemMixin extends class_124 {
	/**
	 * Index into class_17.field_1937 that selects the block passed to the growth check; it is read
	 * only when the farmland test fails.
	 */
	@Shadow private int field_1430;

	protected SeedsItemMixin(int id) {
		super(id);
	}

	// Seeds may also be planted on any block the planted crop can grow on, not only farmland.
	@WrapOperation(
		method = "useOnBlock",
		at = @At(value = "MIXINEXTRAS:EXPRESSION"))
	@Definitions({
			@Definition(id = "FARMLAND", field = "Lnet/minecraft/block/Block;FARMLAND:Lnet/minecraft/block/Block;"),
			@Definition(id = "id", field = "Lnet/minecraft/block/Block;id:I")
	})
	@Expression("? == FARMLAND.id")
	private boolean btw$CanPlantGrowOnBlock(int blockId, int farmlandId, Operation<Boolean> original,
											@Local(argsOnly = true) class_18 world,
											@Local(argsOnly = true, ordinal = 0) int x,
											@Local(argsOnly = true, ordinal = 1) int y,
											@Local(argsOnly = true, ordinal = 2) int z) {
		// The original comparison runs first and short-circuits, so farmland never triggers the
		// world lookup; x, y and z are the clicked block's own coordinates taken from the method
		// arguments, not the position above it.
		return original.call(blockId, farmlandId) || FCUtilsMisc.CanPlantGrowOnBlock(world, x, y, z, class_17.field_1937[this.field_1430]);
	}
}
