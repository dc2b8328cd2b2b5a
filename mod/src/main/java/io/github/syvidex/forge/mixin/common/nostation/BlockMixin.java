/*
 * Gives class_17 the harvest and strength methods of ForgeBlockExtension, with harvest checks
 * handed to ForgeHooks.canHarvestBlock.
 */
package io.github.syvidex.forge.mixin.common.nostation;

import forge.ForgeHooks;

import io.github.syvidex.forge.extensions.common.ForgeBlockExtension;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_54;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_17.class)
public abstract class BlockMixin implements ForgeBlockExtension {
	@Override
	public boolean canHarvestBlock(class_54 player, int md) {
		return ForgeHooks.canHarvestBlock((class_17) (Object) this, player, md);
	}

	@Override
	public float blockStrength(class_18 world, class_54 player, int x, int y, int z) {
		// Reads the int that world.method_1778 returns for x, y, z so that the two-argument
		// blockStrength overload can be reused as md.
		int md = world.method_1778(x, y, z);

		return blockStrength(player, md);
	}
}
