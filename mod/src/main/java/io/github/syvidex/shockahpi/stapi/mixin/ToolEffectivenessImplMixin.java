/*
 * Widens StationAPI's tool effectiveness checks for ShockAhPI Tool items. Both hooks can only turn
 * a false result into true, never the reverse.
 */
package io.github.syvidex.shockahpi.stapi.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_124;
import net.minecraft.class_31;
import net.minecraft.class_632;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.impl.item.ToolEffectivenessImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import shockahpi.Tool;

@Mixin(ToolEffectivenessImpl.class)
public class ToolEffectivenessImplMixin {
	@ModifyReturnValue(
			method = "shouldApplyCustomLogic",
			at = @At("RETURN")
	)
	private static boolean shockahpi$shouldApplyCustomLogic(boolean original, @Local(argsOnly = true) class_31 stack, @Local(argsOnly = true) BlockState state) {
		// Any Tool other than a class_632 gets custom logic, whether or not it has a ToolBase.
		class_124 item = stack.method_694();
		return original ||
				item instanceof Tool
						&& !(item instanceof class_632); // Don't apply custom logic to buckets
	}

	@ModifyReturnValue(
			method = "isSuitableFor",
			at = @At("RETURN")
	)
	private static boolean shockahpi$isSuitableFor(boolean original, @Local(argsOnly = true) class_31 stack, @Local(argsOnly = true) BlockState state) {
		// Returns true only when the Tool has a ToolBase that can harvest the state's block. The
		// Object cast lets Java accept an instanceof test between class types it considers
		// unrelated.
		return original || stack.method_694() instanceof Tool tool
				&& !((Object) tool instanceof class_632) // Don't apply custom logic to buckets
				&& tool.toolBase != null
				&& tool.canHarvest(state.getBlock());
	}
}
