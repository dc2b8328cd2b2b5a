/*
 * Redirects the texture lookups of both conveyor render methods into StationAPI atlases. Each
 * wrapped texture call may remap the index, then looks up the matching Atlas.Sprite and stores it
 * in a @Share slot named "sprite". Before the first vertex call of the same method, that sprite's
 * U and V bounds overwrite the method's first four double locals. The order matters: the texture
 * call must come before that vertex call within one invocation.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.mfr;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalDoubleRef;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import fizz.minefactoryreloaded.core.FactoryRenderer;

import forge.ITextureProvider;

import io.github.syvidex.forge.stapi.client.ForgeStAPIClient;

import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.client.block.StationRendererBlock;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;
import net.modificationstation.stationapi.api.client.texture.atlas.CustomAtlasProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FactoryRenderer.class)
public class FactoryRendererMixin {

    /**
     * Runs at the getTexture call in renderConveyorCM. For an ITextureProvider block, the index is
     * remapped through the sprite sheet of its texture file into its CustomAtlasProvider atlas.
     * The sprite for the final index is stored for stapi$fixUV$one, and the index is still
     * returned to the renderer.
     */
    @WrapOperation(method = "renderConveyorCM", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/Block;getTexture(I)I"))
    private static int stapi$fixTexture(class_17 instance, int slot, Operation<Integer> original, @Share("sprite") LocalRef<Atlas.Sprite> localRef) {
        Integer texture = original.call(instance, slot);

        if (instance instanceof ITextureProvider block)
            texture = ForgeStAPIClient.getSpriteSheet(block.getTextureFile()).getTextureIndex(((CustomAtlasProvider) instance).getAtlas(), texture);

        // The block must implement both cast targets, or the cast throws ClassCastException.
        Atlas.Sprite sprite = ((StationRendererBlock)instance).getAtlas().getTexture(texture);
        localRef.set(sprite);

        return texture;
    }

    /**
     * Works like the getTexture wrapper, but for the getTextureId call in renderConveyorWorld,
     * with the world and coordinates forwarded to the original.
     */
    @WrapOperation(method = "renderConveyorWorld", at = @At(value = "INVOKE", target = "Lnet/minecraft/block/Block;getTextureId(Lnet/minecraft/world/BlockView;IIII)I"))
    private static int stapi$fixTexture(class_17 instance, class_14 world, int x, int y, int z, int slot, Operation<Integer> original, @Share("sprite") LocalRef<Atlas.Sprite> localRef) {
        Integer texture = original.call(instance, world, x, y, z, slot);

        if (instance instanceof ITextureProvider block)
            texture = ForgeStAPIClient.getSpriteSheet(block.getTextureFile()).getTextureIndex(((CustomAtlasProvider) instance).getAtlas(), texture);

        Atlas.Sprite sprite = ((StationRendererBlock)instance).getAtlas().getTexture(texture);
        localRef.set(sprite);

        return texture;
    }

    /**
     * Runs only before the first vertex call in each method, replacing the first four double
     * locals by ordinal with the stored sprite's start and end U and V.
     */
    @Inject(method = {"renderConveyorCM", "renderConveyorWorld"},
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/client/render/Tessellator;vertex(DDDDD)V",
                     ordinal = 0))
    private static void stapi$fixUV$one(class_13 tess,
                                       class_14 world,
                                       int x, int y, int z,
                                       class_17 block,
                                       int pass,
                                       CallbackInfo ci,
                                       @Share("sprite") LocalRef<Atlas.Sprite> localRef,
                                       @Local(ordinal = 0) LocalDoubleRef startU,
                                       @Local(ordinal = 1) LocalDoubleRef endU,
                                       @Local(ordinal = 2) LocalDoubleRef startV,
                                       @Local(ordinal = 3) LocalDoubleRef endV) {
        // @Share values live only for one method invocation, so this reads the sprite set by the
        // texture wrapper earlier in the same render call.
        Atlas.Sprite sprite = localRef.get();
        startU.set(sprite.getStartU());
        endU.set(sprite.getEndU());
        startV.set(sprite.getStartV());
        endV.set(sprite.getEndV());
    }
}
