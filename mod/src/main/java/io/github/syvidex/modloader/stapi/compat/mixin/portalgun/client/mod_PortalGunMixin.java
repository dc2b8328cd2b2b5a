/*
 * Patches the Portal Gun mod class so its items, block ids and textures work with StationAPI's
 * flattened blocks and texture atlases. In the constructor, the `ITEMS[PortalCube.id]` read yields
 * null and the first two `ItemStack` constructions use the portal cube block's own item. Reads of
 * stored block-id fields are passed through `PortalGunUtils.getDynamicIdFor`, and texture fields
 * in `renderInvHEP` are passed through `ClientModLoaderEvents.TEXTURES`. Render methods are
 * patched in pairs: one injector turns texture ids into atlas sprites held in `@Share` locals,
 * then a later one copies those sprites' bounds into the method's UV locals, so in each call the
 * sprite step has to run before the first `0.0f` constant. The static initializer's sprite-index
 * request becomes a `ModLoader.addOverride` call.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.client;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalDoubleRef;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import io.github.syvidex.modloader.stapi.client.ClientModLoaderEvents;
import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import modloader.ModLoader;

import net.minecraft.class_124;
import net.minecraft.class_13;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.mod_PortalGun;
import net.modificationstation.stationapi.api.block.StationFlatteningBlock;
import net.modificationstation.stationapi.api.client.block.StationRendererBlock;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(mod_PortalGun.class)
public class mod_PortalGunMixin {
    /**
     * Gives the mixin access to the target's static portal cube block, which the item-stack
     * wrapper below casts to a StationAPI block type.
     */
    @Shadow
    public static class_17 PortalCube;

    // Replace the item lookup for the portal cube with null
    @WrapOperation(
            method = "<init>",
            at = @At("MIXINEXTRAS:EXPRESSION")
    )
    @Definitions({
            // These three ids bind the names used in the expression to exact fields, so only that
            // array-index read in the constructor is matched.
            @Definition(id = "ITEMS", field = "Lnet/minecraft/item/Item;ITEMS:[Lnet/minecraft/item/Item;"),
            @Definition(id = "PortalCube", field = "Lnet/minecraft/mod_PortalGun;PortalCube:Lnet/minecraft/block/Block;"),
            @Definition(id = "id", field = "Lnet/minecraft/block/Block;id:I")
    })
    @Expression("ITEMS[PortalCube.id]")
    private class_124 stapi$safetyCheck(class_124[] array, int index, Operation<class_124> original) {
        // `original` is never called, so the array is not indexed with the cube's id, and the
        // whole expression evaluates to null instead.
        return null;
    }

    // Use the portal cube's own item
    @WrapOperation(
            method = "<init>",
            at = {
                    @At(
                            value = "NEW",
                            target = "(Lnet/minecraft/item/Item;II)Lnet/minecraft/item/ItemStack;",
                            ordinal = 0
                    ),
                    @At(
                            value = "NEW",
                            target = "(Lnet/minecraft/item/Item;II)Lnet/minecraft/item/ItemStack;",
                            ordinal = 1
                    )
            }
    )
    private class_31 stapi$fixItemNames(class_124 item, int count, int damage, Operation<class_31> original) {
        // Both the first and second `new ItemStack(Item, int, int)` in the constructor are
        // wrapped. A third such call would stay unchanged. The incoming item is discarded and
        // count and damage pass through as given. The cast means `PortalCube` must implement
        // `StationFlatteningBlock` when the constructor runs.
        return original.call(((StationFlatteningBlock) PortalCube).asItem(), count, damage);
    }

    // Use our custom blocks
    @WrapOperation(
            method = {
                    "setNewCheckpoint",
                    "PortalGunTick",
                    "portalPlacementStatus",
                    "renderHEP",
                    "renderInvHEP"
            },
            at = @At("MIXINEXTRAS:EXPRESSION")
    )
    @Definition(id = "storedId", field = {
            "Lnet/minecraft/mod_PortalGun;portalcubeID:I",
            "Lnet/minecraft/mod_PortalGun;portalcheckpointID:I",
            "Lnet/minecraft/mod_PortalGun;portalblockID:I",
            "Lnet/minecraft/mod_PortalGun;portalheptID:I"
    })
    @Expression("storedId")
    private static int stapi$fixId(Operation<Integer> original) {
        // Wraps every read of any of the four id fields inside the five listed methods.
        // `original.call()` returns the field's stored value and `getDynamicIdFor` maps it, so the
        // fields themselves are never rewritten.
        return PortalGunUtils.getDynamicIdFor(original.call());
    }

    // Fix terrain
    @WrapOperation(
            method = "renderInvHEP",
            at = @At("MIXINEXTRAS:EXPRESSION")
    )
    @Definition(id = "textureId", field = {
            "Lnet/minecraft/mod_PortalGun;PortalSignTick:I",
            "Lnet/minecraft/mod_PortalGun;PortalSignCross:I",
            "Lnet/minecraft/mod_PortalGun;PortalSpawnerID:I",
            "Lnet/minecraft/mod_PortalGun;PortalRound:I",
            "Lnet/minecraft/mod_PortalGun;PortalTop:I",
            "Lnet/minecraft/mod_PortalGun;PortalBottom:I",
            "Lnet/minecraft/mod_PortalGun;PortalAFPBody:I",
            "Lnet/minecraft/mod_PortalGun;PortalAFPTop:I",
            "Lnet/minecraft/mod_PortalGun;PortalAFPBottom:I",
            "Lnet/minecraft/mod_PortalGun;PortalHEPTTopAc:I",
            "Lnet/minecraft/mod_PortalGun;PortalHEPTTopInac:I",
            "Lnet/minecraft/mod_PortalGun;PortalHEPTSide:I",
            "Lnet/minecraft/mod_PortalGun;PortalHEPCFAc:I",
            "Lnet/minecraft/mod_PortalGun;PortalHEPCSAc:I",
            "Lnet/minecraft/mod_PortalGun;PortalHEPCFInac:I",
            "Lnet/minecraft/mod_PortalGun;PortalHEPCSInac:I",
            "Lnet/minecraft/mod_PortalGun;PortalFizzler:I"
    })
    @Expression("textureId")
    private int stapi$fixTextureId(Operation<Integer> original) {
        // Each read of a listed texture field in `renderInvHEP` becomes the value `TEXTURES` gives
        // for the field's stored number. The field keeps its own value, so other methods still see
        // the unmapped number.
        return ClientModLoaderEvents.TEXTURES.get(original.call());
    }

    @Inject(method = "renderPortal", at = @At(value = "FIELD", target = "Lnet/minecraft/Portal_TileEntityPortal;teSpawner:Lnet/minecraft/Portal_TileEntityPortalSpawner;", ordinal = 0))
    private void stapi$getSprite$three(
            class_13 renderBlocks,
            class_14 blockView,
            int x,
            int y,
            int z,
            class_17 block,
            CallbackInfoReturnable<Boolean> cir,
            @Local(ordinal = 6) int firstTextureId,
            @Local(ordinal = 4) int secondTextureId,
            @Local(ordinal = 5) int thirdTextureId,
            @Share(value = "firstSprite") LocalRef<Atlas.Sprite> firstSpriteLocalRef,
            @Share(value = "secondSprite") LocalRef<Atlas.Sprite> secondSpriteLocalRef,
            @Share(value = "thirdSprite") LocalRef<Atlas.Sprite> thirdSpriteLocalRef
    ) {
        // Each id is looked up in the block's own atlas, which requires the rendered block to
        // implement `StationRendererBlock`. The three sprites are kept under share names that the
        // UV injector below reads.
        firstSpriteLocalRef.set(((StationRendererBlock) block).getAtlas().getTexture(firstTextureId));
        secondSpriteLocalRef.set(((StationRendererBlock) block).getAtlas().getTexture(secondTextureId));
        thirdSpriteLocalRef.set(((StationRendererBlock) block).getAtlas().getTexture(thirdTextureId));
    }

    /**
     * At the first `0.0f` constant, the twelve double locals are overwritten in groups of four.
     * Ordinals 0–3 take the second sprite, 4–7 the third and 8–11 the first. For example, a first
     * sprite spanning u 0.25 to 0.5 sets `startU1` to 0.25 and `endU1` to 0.5.
     */
    @Inject(method = "renderPortal", at = @At(value = "CONSTANT", args = "floatValue=0.0", ordinal = 0))
    private void stapi$fixUV$three(
            class_13 renderBlocks,
            class_14 blockView,
            int x,
            int y,
            int z,
            class_17 block,
            CallbackInfoReturnable<Boolean> cir,
            @Share(value = "firstSprite") LocalRef<Atlas.Sprite> firstSpriteLocalRef,
            @Share(value = "secondSprite") LocalRef<Atlas.Sprite> secondSpriteLocalRef,
            @Share(value = "thirdSprite") LocalRef<Atlas.Sprite> thirdSpriteLocalRef,
            @Local(ordinal = 0) LocalDoubleRef startU2,
            @Local(ordinal = 1) LocalDoubleRef endU2,
            @Local(ordinal = 2) LocalDoubleRef startV2,
            @Local(ordinal = 3) LocalDoubleRef endV2,
            @Local(ordinal = 4) LocalDoubleRef startU3,
            @Local(ordinal = 5) LocalDoubleRef endU3,
            @Local(ordinal = 6) LocalDoubleRef startV3,
            @Local(ordinal = 7) LocalDoubleRef endV3,
            @Local(ordinal = 8) LocalDoubleRef startU1,
            @Local(ordinal = 9) LocalDoubleRef endU1,
            @Local(ordinal = 10) LocalDoubleRef startV1,
            @Local(ordinal = 11) LocalDoubleRef endV1
    ) {
        // `get()` returns what the injector above stored earlier in the same `renderPortal` call.
        // If that injection point had not been reached yet, the reference would still be unset.
        Atlas.Sprite firstSprite = firstSpriteLocalRef.get();
        startU1.set(firstSprite.getStartU());
        endU1.set(firstSprite.getEndU());
        startV1.set(firstSprite.getStartV());
        endV1.set(firstSprite.getEndV());

        Atlas.Sprite secondSprite = secondSpriteLocalRef.get();
        startU2.set(secondSprite.getStartU());
        endU2.set(secondSprite.getEndU());
        startV2.set(secondSprite.getStartV());
        endV2.set(secondSprite.getEndV());

        Atlas.Sprite thirdSprite = thirdSpriteLocalRef.get();
        startU3.set(thirdSprite.getStartU());
        endU3.set(thirdSprite.getEndU());
        startV3.set(thirdSprite.getStartV());
        endV3.set(thirdSprite.getEndV());
    }

    /**
     * Without an ordinal, this matches every `Tessellator.color(FFF)` call in `renderAFP`, so the
     * sprites are looked up again at each one. AFP reads its ids from `int` ordinals 4 and 3.
     */
    @Inject(method = "renderAFP", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Tessellator;color(FFF)V"))
    private void stapi$getSprite$two1(
            class_13 renderBlocks,
            class_14 blockView,
            int x,
            int y,
            int z,
            class_17 block,
            CallbackInfoReturnable<Boolean> cir,
            @Local(ordinal = 4) int firstTextureId,
            @Local(ordinal = 3) int secondTextureId,
            @Share(value = "firstSprite") LocalRef<Atlas.Sprite> firstSpriteLocalRef,
            @Share(value = "secondSprite") LocalRef<Atlas.Sprite> secondSpriteLocalRef
    ) {
        firstSpriteLocalRef.set(((StationRendererBlock) block).getAtlas().getTexture(firstTextureId));
        secondSpriteLocalRef.set(((StationRendererBlock) block).getAtlas().getTexture(secondTextureId));
    }

    /**
     * Same as the AFP version, but `renderHEP` keeps its two texture ids in `int` ordinals 5 and
     * 6.
     */
    @Inject(method = "renderHEP", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Tessellator;color(FFF)V"))
    private void stapi$getSprite$two2(
            class_13 renderBlocks,
            class_14 blockView,
            int x,
            int y,
            int z,
            class_17 block,
            CallbackInfoReturnable<Boolean> cir,
            @Local(ordinal = 5) int firstTextureId,
            @Local(ordinal = 6) int secondTextureId,
            @Share(value = "firstSprite") LocalRef<Atlas.Sprite> firstSpriteLocalRef,
            @Share(value = "secondSprite") LocalRef<Atlas.Sprite> secondSpriteLocalRef
    ) {
        firstSpriteLocalRef.set(((StationRendererBlock) block).getAtlas().getTexture(firstTextureId));
        secondSpriteLocalRef.set(((StationRendererBlock) block).getAtlas().getTexture(secondTextureId));
    }

    @Inject(method = { "renderAFP", "renderHEP" }, at = @At(value = "CONSTANT", args = "floatValue=0.0", ordinal = 0))
    private void stapi$fixUV$two(
            class_13 renderBlocks,
            class_14 blockView,
            int x,
            int y,
            int z,
            class_17 block,
            CallbackInfoReturnable<Boolean> cir,
            @Share(value = "firstSprite") LocalRef<Atlas.Sprite> firstSpriteLocalRef,
            @Share(value = "secondSprite") LocalRef<Atlas.Sprite> secondSpriteLocalRef,
            @Local(ordinal = 0) LocalDoubleRef startU2,
            @Local(ordinal = 1) LocalDoubleRef endU2,
            @Local(ordinal = 2) LocalDoubleRef startV2,
            @Local(ordinal = 3) LocalDoubleRef endV2,
            @Local(ordinal = 4) LocalDoubleRef startU1,
            @Local(ordinal = 5) LocalDoubleRef endU1,
            @Local(ordinal = 6) LocalDoubleRef startV1,
            @Local(ordinal = 7) LocalDoubleRef endV1
    ) {
        // The first sprite's bounds go to the higher-ordinal group, matching the ordinals declared
        // above.
        Atlas.Sprite firstSprite = firstSpriteLocalRef.get();
        startU1.set(firstSprite.getStartU());
        endU1.set(firstSprite.getEndU());
        startV1.set(firstSprite.getStartV());
        endV1.set(firstSprite.getEndV());

        Atlas.Sprite secondSprite = secondSpriteLocalRef.get();
        startU2.set(secondSprite.getStartU());
        endU2.set(secondSprite.getEndU());
        startV2.set(secondSprite.getStartV());
        endV2.set(secondSprite.getEndV());
    }

    /**
     * One sprite serves all three methods, and each must keep its texture id in `int` ordinal 3 at
     * every `Tessellator.color(FFF)` call.
     */
    @Inject(method = { "renderSpawner", "renderGrid", "renderSign" }, at = @At(value = "INVOKE", target = "Lnet/minecraft/client/render/Tessellator;color(FFF)V"))
    private void stapi$getSprite$one(
            class_13 renderBlocks,
            class_14 blockView,
            int x,
            int y,
            int z,
            class_17 block,
            CallbackInfoReturnable<Boolean> cir,
            @Local(ordinal = 3) int textureId,
            @Share(value = "sprite") LocalRef<Atlas.Sprite> spriteLocalRef
    ) {
        spriteLocalRef.set(((StationRendererBlock) block).getAtlas().getTexture(textureId));
    }

    /**
     * Only four UV locals exist here, so ordinals 0–3 map directly to start/end U and V of the
     * single shared sprite.
     */
    @Inject(method = { "renderSpawner", "renderGrid", "renderSign" }, at = @At(value = "CONSTANT", args = "floatValue=0.0", ordinal = 0))
    private void stapi$fixUV$one(
            class_13 renderBlocks,
            class_14 blockView,
            int x,
            int y,
            int z,
            class_17 block,
            CallbackInfoReturnable<Boolean> cir,
            @Share(value = "sprite") LocalRef<Atlas.Sprite> spriteLocalRef,
            @Local(ordinal = 0) LocalDoubleRef startU,
            @Local(ordinal = 1) LocalDoubleRef endU,
            @Local(ordinal = 2) LocalDoubleRef startV,
            @Local(ordinal = 3) LocalDoubleRef endV
    ) {
        // Relies on a `color` call having run earlier in the same call, so that the shared
        // `sprite` is set.
        Atlas.Sprite sprite = spriteLocalRef.get();
        startU.set(sprite.getStartU());
        endU.set(sprite.getEndU());
        startV.set(sprite.getStartV());
        endV.set(sprite.getEndV());
    }

    // Register the fizzler texture as an override instead of taking a free sprite index
    @Redirect(method = "<clinit>", at = @At(value = "INVOKE", target = "Lmodloader/ModLoader;getUniqueSpriteIndex(Ljava/lang/String;)I"))
    private static int stapi$registerAnimationTexture(String path) {
        // The path the target passed is registered as an override target with a fixed fizzler
        // image. The returned value replaces the index the static initializer would have received,
        // and `getUniqueSpriteIndex` is never called at this site.
        return ModLoader.addOverride(path, "/portalgun/Block_PortalFizzler.png");
    }
}
