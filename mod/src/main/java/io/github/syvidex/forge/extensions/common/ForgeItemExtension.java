package io.github.syvidex.forge.extensions.common;

import net.minecraft.class_17;
import net.minecraft.class_31;

/**
 * Mining speed of an item that also sees the block's metadata.
 */
public interface ForgeItemExtension {
	/**
	 * md is the block metadata; ItemMixin's default ignores it.
	 */
	float getStrVsBlock(class_31 stack, class_17 block, int md);
}
