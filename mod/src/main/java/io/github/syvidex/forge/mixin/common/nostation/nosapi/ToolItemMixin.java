/*
 * Makes a tool's strength depend on ForgeHooks.isToolEffective: an effective tool gets its
 * shadowed field_2713, and any other case falls back to method_438, which is not given md.
 */
package io.github.syvidex.forge.mixin.common.nostation.nosapi;

import forge.ForgeHooks;

import io.github.syvidex.forge.mixin.common.ItemMixin;

import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_632;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_632.class)
public abstract class ToolItemMixin extends ItemMixin{
	@Shadow public float field_2713;

	@Override
	public float getStrVsBlock(class_31 itemstack, class_17 block, int md) {
		return ForgeHooks.isToolEffective(itemstack, block, md) ? field_2713 : method_438(itemstack, block);
	}
}
