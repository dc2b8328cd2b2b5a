package io.github.syvidex.forge.extensions.common;

import forge.ForgeHooks;

import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_54;

/**
 * Forge's per-block queries, given to every block by BlockMixin.
 */
public interface ForgeBlockExtension {
	boolean canHarvestBlock(class_54 player, int md);

	float blockStrength(class_18 world, class_54 player, int x, int y, int z);

	/**
	 * The cast holds only because BlockMixin applies this interface to class_17.
	 */
	default float blockStrength(class_54 player, int md) {
		return ForgeHooks.blockStrength((class_17) this, player, md);
	}

	/**
	 * Without an override a block gives its vanilla luminance, whatever the position.
	 */
	default int getLightValue(class_14 world, int x, int y, int z) {
		// Indexed by field_1915; a value outside the array throws.
		return class_17.BLOCKS_LIGHT_LUMINANCE[((class_17) this).field_1915];
	}

	/**
	 * By default no block is replaceable in place.
	 */
	default boolean isBlockReplaceable(class_18 world, int x, int y, int z) {
		return false;
	}
}
