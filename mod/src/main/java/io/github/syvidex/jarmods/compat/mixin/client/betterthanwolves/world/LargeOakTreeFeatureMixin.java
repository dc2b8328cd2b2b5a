/*
 * Alters the large oak feature's space and ground checks. In tryBranch, the first getBlockId call
 * records its coordinates in a shared local. The second `!= 0` comparison is then answered by
 * asking the world, field_647, through method_234 at that position, not by comparing an id. In
 * canPlace, a base block whose id is not 3 is rejected only when FCUtilsMisc also refuses
 * class_17.field_1950 one below the position held in field_648.
 */
package io.github.syvidex.jarmods.compat.mixin.client.betterthanwolves.world;

import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import net.minecraft.FCUtilsMisc;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_186;
import net.minecraft.class_239;
import net.minecraft.class_339;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = class_186.class)
public abstract class LargeOakTreeFeatureMixin extends class_239 {
	@Shadow private class_18 field_647;
	@Shadow private int[] field_648;
	// Remembers the queried position so the following air check can ask the world directly.
	@WrapOperation(
		method = "tryBranch",
		at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;getBlockId(III)I", ordinal = 0)
	)
	private int btw$captureBlockPos(class_18 instance, int x, int y, int z, Operation<Integer> original, @Share("airPos")
		LocalRef<class_339> airPos) {
		airPos.set(new class_339(x, y, z));
		return original.call(instance, x, y, z);
	}

	@WrapOperation(
		method = "tryBranch",
		at = @At(value = "MIXINEXTRAS:EXPRESSION", ordinal = 1)
	)
	@Expression("? != 0")
	private boolean btw$fixAirCheck(int instance, int operand, Operation<Boolean> original,
		@Share("airPos") LocalRef<class_339> airPos) {
		class_339 airPosVal = airPos.get();
		// The original comparison is never called and its operands are ignored. The result is
		// negated so true still means the position is not one method_234 accepts. This relies on
		// the capture above having run earlier in the same tryBranch call.
		return !field_647.method_234(airPosVal.field_2100, airPosVal.field_2101, airPosVal.field_2102);
	}

	@WrapOperation(
		method = "canPlace",
		at = @At(value = "MIXINEXTRAS:EXPRESSION")
	)
	@Expression("? != 3")
	private boolean btw$CanPlantGrowOnBlock(int blockId, int dirtId, Operation<Boolean> original) {
		return original.call(blockId, dirtId) && !FCUtilsMisc.CanPlantGrowOnBlock(field_647, field_648[0], field_648[1] - 1, field_648[2], class_17.field_1950);
	}
}
