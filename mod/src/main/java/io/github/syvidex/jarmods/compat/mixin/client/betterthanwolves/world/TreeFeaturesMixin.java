/*
 * Changes the generate methods of three tree features at once; the handlers pick calls by ordinal,
 * so each target needs the same order of getBlockId calls. Two capture and check pairs replace
 * id-zero tests with world.method_234 at the position read by the getBlockId call before them,
 * passing that position through the shared airPos local. The ground test against dirt is widened.
 * The ordinal-1 getBlockId result is kept in a shared int that gates the first
 * setBlockWithoutNotifyingNeighbors call.
 */
package io.github.syvidex.jarmods.compat.mixin.client.betterthanwolves.world;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import java.util.Random;

import net.minecraft.FCUtilsMisc;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_239;
import net.minecraft.class_250;
import net.minecraft.class_339;
import net.minecraft.class_512;
import net.minecraft.class_543;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Slice;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = {class_250.class, class_543.class, class_512.class})
public abstract class TreeFeaturesMixin extends class_239 {
	@Inject(
		method = "generate",
		at = @At("HEAD")
	)
	private void btw$declareSharable(class_18 world, Random rand, int x, int y, int z, CallbackInfoReturnable<Boolean> cir, @Share("airPos")
		LocalRef<class_339> airPos) {
		// Initialises the shared local at the start of generate, before any capture handler below
		// writes it.
		airPos.set(null);
	}

	// Remembers the queried position so the following air check can ask the world directly.
	@WrapOperation(
		method = "generate",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getBlockId(III)I", ordinal = 0)
	)
	private int btw$captureBlockPos1(class_18 instance, int x, int y, int z, Operation<Integer> original, @Share("airPos")
		LocalRef<class_339> airPos) {
		airPos.set(new class_339(x, y, z));
		return original.call(instance, x, y, z);
	}

	// The slice begins at the ordinal-0 getBlockId read, so ordinal 0 here means the first `!= 0`
	// after that read, not any earlier one in the method.
	@WrapOperation(
		method = "generate",
		at = @At(value = "MIXINEXTRAS:EXPRESSION", ordinal = 0),
		slice = @Slice(
			from = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getBlockId(III)I", ordinal = 0)
		)
	)
	@Expression("? != 0")
	private boolean btw$fixAirCheck1(int instance, int operand, Operation<Boolean> original, @Local class_18 world,
		@Share("airPos") LocalRef<class_339> airPos) {
		class_339 airPosVal = airPos.get();
		// Negated so true still means the position is not one method_234 accepts; the original id
		// comparison is skipped and its operands are ignored.
		return !world.method_234(airPosVal.field_2100, airPosVal.field_2101, airPosVal.field_2102);
	}

	@WrapOperation(
		method = "generate",
		at = @At(value = "MIXINEXTRAS:EXPRESSION")
	)
	@Definitions({
			// Names used by the expression below, so that it matches a comparison with the dirt
			// block's id field.
			@Definition(id = "DIRT", field = "Lnet/minecraft/block/Block;DIRT:Lnet/minecraft/block/Block;"),
			@Definition(id = "id", field = "Lnet/minecraft/block/Block;id:I")
	})
	@Expression("? == DIRT.id")
	private boolean btw$CanPlantGrowOnBlock(int blockId, int dirtId, Operation<Boolean> original, @Local(argsOnly = true) class_18 world,
											@Local(argsOnly = true, ordinal = 0) int x,
											@Local(argsOnly = true, ordinal = 1) int y,
											@Local(argsOnly = true, ordinal = 2) int z) {
		// Dirt still passes without the extra check; otherwise the block under the trunk base, at
		// y - 1, is accepted if a sapling could grow on it.
		return original.call(blockId, dirtId) || FCUtilsMisc.CanPlantGrowOnBlock(world, x, y - 1, z, class_17.field_1950);
	}

	@WrapOperation(
		method = "generate",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getBlockId(III)I", ordinal = 1)
	)
	private int btw$captureBlockId(class_18 instance, int x, int y, int z, Operation<Integer> original, @Share
		("blockId") LocalIntRef blockId) {
		// Stores the id read at ordinal 1 and returns it unchanged, so the condition on the
		// following block write can test it.
		int val = original.call(instance, x, y, z);
		blockId.set(val);
		return val;
	}

	// Only replaces the block below the tree when it is grass.
	@WrapWithCondition(
		method = "generate",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;setBlockWithoutNotifyingNeighbors(IIII)Z", ordinal = 0)
	)
	private boolean btw$wrapWithGrassBlock(class_18 instance, int x, int y, int z, int id, @Share("blockId")
		LocalIntRef blockId) {
		// Returning false skips the write entirely, leaving that block as it was; this depends on
		// the ordinal-1 read having run earlier in the same generate call.
		return blockId.get() == class_17.field_1946.field_1915;
	}

	@WrapOperation(
		method = "generate",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getBlockId(III)I", ordinal = 3)
	)
	private int btw$captureBlockPos2(class_18 instance, int x, int y, int z, Operation<Integer> original, @Share("airPos")
		LocalRef<class_339> airPos) {
		airPos.set(new class_339(x, y, z));
		return original.call(instance, x, y, z);
	}

	// Sliced from the ordinal-3 read, so this is the first `== 0` after it, paired with the
	// position captured just above.
	@WrapOperation(
		method = "generate",
		at = @At(value = "MIXINEXTRAS:EXPRESSION", ordinal = 0),
		slice = @Slice(
			from = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getBlockId(III)I", ordinal = 3)
		)
	)
	@Expression("? == 0")
	private boolean btw$fixAirCheck2(int instance, int operand, Operation<Boolean> original, @Local class_18 world, @Share("airPos") LocalRef<class_339> airPos) {
		class_339 airPosVal = airPos.get();
		// Not negated, because the wrapped test is `== 0`: the result is true when method_234
		// accepts the captured position.
		return world.method_234(airPosVal.field_2100, airPosVal.field_2101, airPosVal.field_2102);
	}
}
