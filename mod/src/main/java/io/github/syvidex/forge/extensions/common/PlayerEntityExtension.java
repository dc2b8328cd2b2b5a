/*
 * Player mining speed against a block, also given its metadata.
 */
package io.github.syvidex.forge.extensions.common;

import net.minecraft.class_17;

public interface PlayerEntityExtension {
	float getCurrentPlayerStrVsBlock(class_17 block, int md);
}
