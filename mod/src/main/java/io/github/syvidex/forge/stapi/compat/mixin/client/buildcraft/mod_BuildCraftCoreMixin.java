/*
 * Corrects texture indices when BuildCraft renders blocks in inventories and markers. After the
 * original getTexture call, blocks implementing ITextureProvider have the index remapped through
 * the sprite sheet for their texture file and their StationAPI atlas. Other blocks keep the
 * original index.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import forge.ITextureProvider;

import io.github.syvidex.forge.stapi.client.ForgeStAPIClient;

import net.minecraft.class_17;
import net.minecraft.mod_BuildCraftCore;
import net.modificationstation.stationapi.api.client.texture.atlas.CustomAtlasProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(mod_BuildCraftCore.class)
public class mod_BuildCraftCoreMixin {

	@WrapOperation(
			method = "RenderInvBlock",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/block/Block;getTexture(II)I"
			)
	)
	private int stapi$fixTexture(class_17 instance, int side, int meta, Operation<Integer> original){
		Integer texture = original.call(instance, side, meta);

		// The remap also casts the block to CustomAtlasProvider, so any ITextureProvider block
		// reaching here must implement that interface too, or the cast throws.
		if(instance instanceof ITextureProvider provider){
			return ForgeStAPIClient.getSpriteSheet(provider.getTextureFile())
					.getTextureIndex(((CustomAtlasProvider) instance).getAtlas(), texture);
		}

		return texture;
	}

	@WrapOperation(
			method = "renderMarkerWithMeta",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/block/Block;getTexture(I)I"
			)
	)
	private int stapi$fixTexture(class_17 instance, int side, Operation<Integer> original){
		// Same remap as above, for the one-argument getTexture used by renderMarkerWithMeta.
		Integer texture = original.call(instance, side);

		if(instance instanceof ITextureProvider provider){
			return ForgeStAPIClient.getSpriteSheet(provider.getTextureFile())
					.getTextureIndex(((CustomAtlasProvider) instance).getAtlas(), texture);
		}

		return texture;
	}
}
