/*
 * Computes the player's mining strength against a class_17 by asking the held stack's item for
 * getStrVsBlock, then applying up to two divisions by five.
 */
package io.github.syvidex.forge.mixin.common.nostation;

import io.github.syvidex.forge.extensions.common.ForgeItemExtension;
import io.github.syvidex.forge.extensions.common.PlayerEntityExtension;

import net.minecraft.class_127;
import net.minecraft.class_136;
import net.minecraft.class_15;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_54.class)
public class PlayerEntityMixin extends class_127 implements PlayerEntityExtension {
	@Shadow public class_136 field_519;

	public PlayerEntityMixin(class_18 world) {
		super(world);
	}

	@Override
	public float getCurrentPlayerStrVsBlock(class_17 block, int md) {
		// With no held stack the base strength stays at 1.0.
		float strength = 1.0F;
		class_31 itemstack = field_519.method_675();

		if (itemstack != null) {
			strength = ((ForgeItemExtension)itemstack.method_694()).getStrVsBlock(itemstack, block, md);
		}

		// The penalties stack: a tool strength of 8.0 with both conditions true becomes 8.0 / 5 /
		// 5 = 0.32.
		if (method_1328(class_15.field_985)) {
			strength /= 5.0F;
		}

		if (!field_1623) {
			strength /= 5.0F;
		}

		return strength;
	}
}
