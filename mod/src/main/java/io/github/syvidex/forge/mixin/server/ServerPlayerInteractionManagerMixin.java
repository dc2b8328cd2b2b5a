/*
 * Calls ForgeHooks.onDestroyCurrentItem during server-side item use. In interactItem it wraps the
 * second array store and calls the hook once that store completes. In interactBlock it wraps the
 * useOnBlock call and calls the hook when that call succeeds and the stack's field_751 is 0.
 */
package io.github.syvidex.forge.mixin.server;

import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import forge.ForgeHooks;

import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_70;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_70.class)
public class ServerPlayerInteractionManagerMixin {
	@WrapOperation(
			method = "interactItem",
			at = @At(value = "MIXINEXTRAS:EXPRESSION", ordinal = 1)
	)
	@SuppressWarnings({"InvalidInjectorMethodSignature", "unused"})
	@Expression("?[?] = ?")
	private void forge$onDestroyCurrentItem$1(class_31[] array, int index, class_31 value, Operation<Void> original, @Local(argsOnly = true)class_54 player, @Local(ordinal = 1)class_31 itemstack1) {
		// The hook runs after the store, so the array already holds the new value when
		// onDestroyCurrentItem sees the player. itemstack1 is the second class_31 local, not the
		// stored value.
		original.call(array, index, value);
		ForgeHooks.onDestroyCurrentItem(player, itemstack1);
	}

	@WrapOperation(
			method = "interactBlock",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;useOnBlock(Lnet/minecraft/entity/player/PlayerEntity;Lnet/minecraft/world/World;IIII)Z")
	)
	private boolean forge$onDestroyCurrentItem$2(class_31 instance, class_54 player, class_18 world, int x, int y, int z, int side, Operation<Boolean> original) {
		boolean result = original.call(instance, player, world, x, y, z, side);
		// A false result skips the check and is passed back unchanged. A true result is always
		// returned as true, whether or not the hook fires.
		if(result) {
			// Checked after useOnBlock returns, so a stack whose field_751 dropped to 0 during
			// that call is reported.
			if (instance.field_751 == 0) {
				ForgeHooks.onDestroyCurrentItem(player, instance);
			}
			return true;
		}
		return false;
	}
}
