/*
 * Gives TextureFrameAnimFX an ITextureProvider implementation whose texture file is always
 * MineFactoryReloadedCore.terrainTexture, for callers that check for that interface.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.mfr;

import fizz.minefactoryreloaded.TextureFrameAnimFX;
import fizz.minefactoryreloaded.register.MineFactoryReloadedCore;

import forge.ITextureProvider;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(TextureFrameAnimFX.class)
public class TextureFrameAnimFXMixin implements ITextureProvider {
    @Override
    public String getTextureFile() {
        return MineFactoryReloadedCore.terrainTexture;
    }
}
