/*
 * Falls back to Reforged's IFuel interface when StationAPI's fuel registry reports no burn time
 * for a stack. The item is checked first, then, for a flattening block item, its block; either way
 * the stack's method_722 value is passed to getFuelBurnTime.
 */
package io.github.syvidex.reforged.stapi.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.class_124;
import net.minecraft.class_31;
import net.modificationstation.stationapi.api.item.StationFlatteningBlockItem;
import net.modificationstation.stationapi.api.recipe.FuelRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

import reforged.IFuel;

@Mixin(FuelRegistry.class)
public class FuelRegistryMixin {
	@ModifyReturnValue(method = "getFuelTime", at = @At("RETURN"))
	private static int reforged$getFuelTime(int original, @Local(argsOnly = true) class_31 itemstack) {
		// Any nonzero registry value wins unchanged; only a 0 result with a non-null stack reaches
		// the fallback.
		if (original == 0 && itemstack != null) {
			class_124 item = itemstack.method_694();
			if (item instanceof IFuel) {
				return ((IFuel) item).getFuelBurnTime(itemstack.method_722());
			} else if (item instanceof StationFlatteningBlockItem blockItem && blockItem.getBlock() instanceof IFuel) {
				return ((IFuel) blockItem.getBlock()).getFuelBurnTime(itemstack.method_722());
			}
		}
		// When neither the item nor its block is an IFuel, the registry's 0 is kept.
		return original;
	}
}
