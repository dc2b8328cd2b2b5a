/*
 * Wraps block texture-id lookups inside the block renderer. For blocks implementing
 * ITextureProvider, the index from the original call is translated through the spritesheet for the
 * block's texture file, into the atlas the block reports. Other blocks pass through unchanged.
 * Three wrappers cover the three getTexture signatures, and methods that call more than one of
 * them appear in more than one list.
 */
package io.github.syvidex.forge.stapi.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import forge.ITextureProvider;

import io.github.syvidex.forge.stapi.client.ForgeStAPIClient;

import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.client.texture.atlas.CustomAtlasProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_13.class)
public class BlockRendererManagerMixin {

    // Remaps texture indices of Forge texture-provider blocks into their spritesheet's atlas
    @WrapOperation(method = {
            "renderBed",
            "renderSmooth",
            "renderFlat",
            "renderCactus(Lnet/minecraft/block/Block;IIIFFF)Z",
            "renderDoor",
    }, at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/block/Block;getTextureId(Lnet/minecraft/world/BlockView;IIII)I"
    ))
    private int forge$fixBlockTextureId(class_17 instance, class_14 blockView, int x, int y, int z, int face, Operation<Integer> original) {
        // The original call always runs first, so vanilla logic and any other wrappers still
        // choose the index that is then translated.
        var textureId = original.call(instance, blockView, x, y, z, face);
        if (instance instanceof ITextureProvider provider) {
            // getSpriteSheet registers the sheet if it is missing; the cast throws if the block is
            // not a CustomAtlasProvider.
            return ForgeStAPIClient.getSpriteSheet(provider.getTextureFile()).getTextureIndex(((CustomAtlasProvider) instance).getAtlas(), textureId);
        }
        return textureId;
    }

    @WrapOperation(method = {
            "renderRepeater",
            "renderLever",
            "renderFire",
            "renderLadder",
            "renderTiltedTorch",
            "renderFluid",
            "renderFallingBlockEntity",
            "render(Lnet/minecraft/block/Block;IF)V",
    }, at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/block/Block;getTexture(I)I"
    ))
    private int forge$fixBlockTextureId(class_17 instance, int face, Operation<Integer> original) {
        // Same translation for the face-only lookup.
        var textureId = original.call(instance, face);
        if (instance instanceof ITextureProvider provider) {
            return ForgeStAPIClient.getSpriteSheet(provider.getTextureFile()).getTextureIndex(((CustomAtlasProvider) instance).getAtlas(), textureId);
        }
        return textureId;
    }

    @WrapOperation(method = {
            "renderRedstoneDust",
            "renderRail",
            "renderCross(Lnet/minecraft/block/Block;IDDD)V",
            "renderCrop(Lnet/minecraft/block/Block;IDDD)V",
            "renderFluid",
            "render(Lnet/minecraft/block/Block;IF)V",
    }, at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/block/Block;getTexture(II)I"
    ))
    private int forge$fixBlockTextureId(class_17 instance, int side, int meta, Operation<Integer> original) {
        // Same translation for the side-and-meta lookup; renderFluid and render(Block,IF) appear
        // here and in the previous list because each calls both overloads.
        var textureId = original.call(instance, side, meta);
        if (instance instanceof ITextureProvider provider) {
            return ForgeStAPIClient.getSpriteSheet(provider.getTextureFile()).getTextureIndex(((CustomAtlasProvider) instance).getAtlas(), textureId);
        }
        return textureId;
    }

}
