/*
 * During BuildCraftFactory.initialize, the fourth and fifth shaped-recipe registrations are
 * intercepted and stored against the tank and pump blocks. They are re-registered through
 * ModLoader when initialize returns, each producing a stack of its block. Only the pattern of each
 * captured recipe is kept, and its original output stack is discarded.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import buildcraft.factory.BlockPump;
import buildcraft.factory.BlockTank;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.HashMap;
import java.util.Map;

import modloader.ModLoader;

import net.minecraft.BuildCraftFactory;
import net.minecraft.class_148;
import net.minecraft.class_17;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BuildCraftFactory.class)
public class BuildCraftFactoryMixin {

	@Shadow public static BlockTank tankBlock;
	@Shadow public static BlockPump pumpBlock;

	//Tank and pump recipes captured in initialize, re-added for their blocks when it returns
	private static Map<class_17, Object[]> RECIPES = new HashMap<>();

	/**
	 * Ordinal 3 is the fourth matching addShapedRecipe call, counting from zero. If the order of
	 * recipe calls in initialize shifts, a different recipe is stored under tankBlock.
	 */
	@WrapOperation(
			method = "initialize",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/recipe/CraftingRecipeManager;addShapedRecipe(Lnet/minecraft/item/ItemStack;[Ljava/lang/Object;)V",
					ordinal = 3
			)
	)
	private static void stapi$redirectTankRecipe(class_148 instance, class_31 input, Object[] objects, Operation<Void> original){
		// Keyed by the block, read at the moment of the call, so tankBlock must already be
		// assigned earlier in initialize.
		RECIPES.put(tankBlock, objects);
	}

	@WrapOperation(
			method = "initialize",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/recipe/CraftingRecipeManager;addShapedRecipe(Lnet/minecraft/item/ItemStack;[Ljava/lang/Object;)V",
					ordinal = 4
			)
	)
	private static void stapi$redirectPumpRecipe(class_148 instance, class_31 input, Object[] objects, Operation<Void> original){
		RECIPES.put(pumpBlock, objects);
	}

	/**
	 * Uses the one-argument constructor, so the captured output's count and damage are not carried
	 * over to the re-added recipe.
	 */
	@Inject(
			method = "initialize",
			at = @At(
					value = "RETURN"
			)
	)
	private static void stapi$reregisterRecipes(CallbackInfo ci){
		for(Map.Entry<class_17, Object[]> entry : RECIPES.entrySet()){
			class_17 key = entry.getKey();
			ModLoader.AddRecipe(new class_31(key), entry.getValue());
		}
	}
}
