/*
 * Replaces the method_450(block) call inside the item's StationAPI isSuitableFor with Reforged's
 * canHarvestBlock, which takes the block's metadata as well as the block. The metadata is read
 * from the view and position arguments of that same isSuitableFor call, captured as locals.
 */
package io.github.syvidex.reforged.stapi.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import io.github.syvidex.reforged.extensions.ReforgedItemExtension;

import net.minecraft.class_124;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_339;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Desc;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = class_124.class, priority = 1010)
public class ItemMixin implements ReforgedItemExtension {
	@Redirect(
			target = @Desc(value = "isSuitableFor", ret = boolean.class, args = {
					class_54.class, class_31.class, class_14.class, class_339.class, BlockState.class
			}),
			at = @At(value = "INVOKE", desc = @Desc(value = "method_450", ret = boolean.class, args = class_17.class)),
			remap = false
	)
	private boolean reforged$isSuitableFor(class_124 item, class_17 block, @Local(argsOnly = true) class_14 view, @Local(argsOnly = true) class_339 pos) {
		// Reads the metadata at the x, y and z fields of the position being checked.
		int meta = view.method_1778(pos.field_2100, pos.field_2101, pos.field_2102);
		// The cast holds because this mixin makes every class_124 implement ReforgedItemExtension.
		return ((ReforgedItemExtension) item).canHarvestBlock(block, meta);
	}
}
