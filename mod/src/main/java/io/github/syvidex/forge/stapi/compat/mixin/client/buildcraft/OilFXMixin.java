/*
 * Makes BuildCraft's two oil texture animations implement ITextureProvider, reporting
 * BuildCraftCore's custom texture file so code that checks for ITextureProvider can tell which
 * sheet they belong to.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import buildcraft.energy.TextureOilFX;
import buildcraft.energy.TextureOilFlowFX;

import forge.ITextureProvider;

import net.minecraft.BuildCraftCore;
import net.minecraft.class_336;

import org.spongepowered.asm.mixin.Mixin;

@Mixin({
		TextureOilFlowFX.class,
		TextureOilFX.class
})
public class OilFXMixin extends class_336 implements ITextureProvider {

	public OilFXMixin(int sprite) {
		super(sprite);
	}

	@Override
	public String getTextureFile() {
		return BuildCraftCore.customBuildCraftTexture;
	}
}
