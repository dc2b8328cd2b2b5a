/*
 * Registers a recipe transfer handler so the item-list mod can move crafting-category recipes into
 * BuildCraft's automatic workbench container, using the given slot ranges.
 */
package io.github.syvidex.forge.stapi.compat.ami;

import buildcraft.factory.ContainerAutoWorkbench;

import net.glasslauncher.mods.alwaysmoreitems.api.ModRegistry;
import net.glasslauncher.mods.alwaysmoreitems.api.recipe.transfer.RecipeTransferRegistry;

public class BuildCraftPlugin {

	public static void register(ModRegistry registry) {
		RecipeTransferRegistry recipeTransferRegistry = registry.getRecipeTransferRegistry();
		recipeTransferRegistry.addRecipeTransferHandler(ContainerAutoWorkbench.class, "minecraft.crafting",
			1, 9, 10, 36
		);
	}
}
