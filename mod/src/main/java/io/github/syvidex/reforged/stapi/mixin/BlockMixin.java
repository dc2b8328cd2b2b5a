package io.github.syvidex.reforged.stapi.mixin;

import io.github.syvidex.reforged.stapi.BlockDropHelper;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_54;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes the breaking player's held stack known to the drop code while a broken block drops.
 */
@Mixin(class_17.class)
public class BlockMixin {
	/**
	 * HEAD runs before the body of afterBreak, so drops made inside it can read the stack set
	 * here.
	 */
	@Inject(method = "afterBreak", at = @At("HEAD"))
	private void stapi$setCurrentItemStack(class_18 world, class_54 player, int x, int y, int z, int meta, CallbackInfo ci) {
		// This is kept in a shared static field until the RETURN handler below resets it.
		BlockDropHelper.currentItemStack = player.field_519.method_675();
	}

	/**
	 * Cleared so drops made outside a player's break never see a stale stack.
	 */
	@Inject(method = "afterBreak", at = @At("RETURN"))
	private void stapi$clearCurrentItemStack(class_18 world, class_54 player, int x, int y, int z, int meta, CallbackInfo ci) {
		BlockDropHelper.currentItemStack = null;
	}
}
