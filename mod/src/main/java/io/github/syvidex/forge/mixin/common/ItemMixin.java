package io.github.syvidex.forge.mixin.common;

import io.github.syvidex.forge.extensions.common.ForgeItemExtension;

import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Gives every item Forge's metadata-aware mining speed; tool mixins extend this and override it.
 */
@Mixin(class_124.class)
public abstract class ItemMixin implements ForgeItemExtension {
	@Shadow
	public abstract float method_438(class_31 stack, class_17 block);

	@Override
	public float getStrVsBlock(class_31 stack, class_17 block, int md) {
		// A plain item ignores the metadata.
		return method_438(stack, block);
	}
}
