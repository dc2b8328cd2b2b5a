/*
 * Adjusts BuildCraft energy's ModsLoaded. Stores into the ITEMS array are dropped. Shaped recipes
 * are captured instead of being registered, then re-added with the engine block as output just
 * before the first CoreProxy.addName call. Only recipes captured before that point are re-added.
 * The shared static map links the capturing wrap to the re-adding inject.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import buildcraft.energy.BlockEngine;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.HashMap;
import java.util.Map;

import modloader.ModLoader;

import net.minecraft.BuildCraftEnergy;
import net.minecraft.class_124;
import net.minecraft.class_148;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BuildCraftEnergy.class)
public class BuildCraftEnergyMixin {

	/**
	 * Read when recipes are re-added, so it must already be assigned by the time the first addName
	 * call is reached.
	 */
	@Shadow public static BlockEngine engineBlock;

	/**
	 * Every ITEMS[i] = value assignment in ModsLoaded is skipped, so the array keeps whatever
	 * entry it already held at that index.
	 */
	@WrapOperation(
			method = "ModsLoaded",
			at = @At(
					value = "MIXINEXTRAS:EXPRESSION"
			)
	)
	@Definition(
			id = "ITEMS",
			field = "Lnet/minecraft/item/Item;ITEMS:[Lnet/minecraft/item/Item;"
	)
	@Expression(
			"ITEMS[?] = ?"
	)
	private static void stapi$doNotOverwriteItems(class_124[] array, int index, class_124 value, Operation<Void> original){
		//noop
	}

	//Shaped recipes captured in ModsLoaded, re-added with the engine block before the first name is registered
	private static Map<class_31, Object[]> RECIPES = new HashMap<>();

	/**
	 * Records each recipe's output stack and pattern instead of registering it. Entries are keyed
	 * by the stack, so two keys that compare equal would leave only the later pattern.
	 */
	@WrapOperation(
			method = "ModsLoaded",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/recipe/CraftingRecipeManager;addShapedRecipe(Lnet/minecraft/item/ItemStack;[Ljava/lang/Object;)V"
			)
	)
	private static void stapi$redirectRecipes(class_148 instance, class_31 input, Object[] objects, Operation<Void> original){
		RECIPES.put(input, objects);
	}

	@Inject(
			method = "ModsLoaded",
			at = @At(
					value = "INVOKE",
					target = "Lbuildcraft/core/CoreProxy;addName(Ljava/lang/Object;Ljava/lang/String;)V",
					ordinal = 0
			)
	)
	private static void stapi$reregisterRecipes(CallbackInfo ci){
		// Each new output keeps the captured stack's field_751 and method_722 values but takes
		// engineBlock as its item. The pattern is reused as is.
		for(Map.Entry<class_31, Object[]> entry : RECIPES.entrySet()){
			class_31 key = entry.getKey();
			ModLoader.AddRecipe(new class_31(engineBlock, key.field_751, key.method_722()), entry.getValue());
		}
	}
}
