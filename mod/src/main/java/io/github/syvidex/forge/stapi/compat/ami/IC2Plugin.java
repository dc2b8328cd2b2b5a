/*
 * Registers recipe transfer handlers for three IC2 machine containers: the iron furnace for both
 * the smelting and fuel categories, the electric machine for smelting and the generator for fuel.
 * Each uses the player inventory range starting after its own slots.
 */
package io.github.syvidex.forge.stapi.compat.ami;

import ic2.common.ContainerBaseGenerator;
import ic2.common.ContainerElectricMachine;
import ic2.common.ContainerIronFurnace;

import net.glasslauncher.mods.alwaysmoreitems.api.ModRegistry;
import net.glasslauncher.mods.alwaysmoreitems.api.recipe.transfer.RecipeTransferRegistry;

public class IC2Plugin {

	public static void register(ModRegistry registry) {
		RecipeTransferRegistry recipeTransferRegistry = registry.getRecipeTransferRegistry();
		recipeTransferRegistry.addRecipeTransferHandler(ContainerIronFurnace.class, "minecraft.smelting",
			0, 1, 3, 36
		);
		// The furnace is registered a second time for fuel, differing from the smelting entry only
		// in its first slot index, 1 instead of 0.
		recipeTransferRegistry.addRecipeTransferHandler(ContainerIronFurnace.class, "minecraft.fuel",
			1, 1, 3, 36
		);
		recipeTransferRegistry.addRecipeTransferHandler(ContainerElectricMachine.class, "minecraft.smelting",
			0, 1, 3, 36
		);
		recipeTransferRegistry.addRecipeTransferHandler(ContainerBaseGenerator.class, "minecraft.fuel",
			0, 1, 1, 36
		);
	}
}
