/*
 * Mixin accessor that writes the tessellator's static renderingWorldRenderer flag.
 */
package io.github.syvidex.forge.mixin.client;

import net.minecraft.class_67;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_67.class)
public interface TessellatorAccessor {
	@Accessor("renderingWorldRenderer")
	static void setRenderingWorldRenderer(boolean renderingWorldRenderer) {
		// Mixin replaces this body, so it runs only when the accessor is not woven.
		throw new AssertionError();
	}
}
