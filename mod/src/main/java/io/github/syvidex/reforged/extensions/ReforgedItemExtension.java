package io.github.syvidex.reforged.extensions;

import net.minecraft.class_124;
import net.minecraft.class_17;

/**
 * Harvest check that also sees the block's metadata; Reforged items that care about metadata
 * override it.
 */
public interface ReforgedItemExtension {
	/**
	 * Without an override the metadata is ignored and the item's own block check decides.
	 */
	default boolean canHarvestBlock(class_17 block, int meta) {
		// The cast assumes the implementer is a class_124. Any other implementer throws
		// ClassCastException here.
		return ((class_124) this).method_450(block);
	}
}
