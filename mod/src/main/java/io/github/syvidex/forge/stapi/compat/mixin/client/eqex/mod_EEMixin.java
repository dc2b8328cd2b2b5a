/*
 * Neutralises parts of the mod_EE constructor: its writes into the BLOCKS and ITEMS arrays, the
 * creation and setter chain of BlockHarvestland, the twelfth ModLoader.RegisterBlock call and the
 * first two setPrivateValue calls. No wrapper calls through to the wrapped operation. The ones
 * that return a value hand back null, and that null is passed on as the receiver of the next
 * wrapped link in the chain.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.BlockHarvestland;
import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.class_475;
import net.minecraft.mod_EE;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(mod_EE.class)
public class mod_EEMixin {
    /**
     * Matches every BLOCKS[?] = ? store in the constructor. Since the store is skipped, each slot
     * keeps whatever it held before.
     */
    @WrapOperation(method = "<init>", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("BLOCKS[?] = ?")
    @Definition(id = "BLOCKS", field = "Lnet/minecraft/block/Block;BLOCKS:[Lnet/minecraft/block/Block;")
    private void stapi$cancelReplacement(class_17[] array, int index, class_17 value, Operation<Void> original) {
        /* no-op */
    }

    /**
     * Same as the BLOCKS wrapper, but for ITEMS stores: every matched slot keeps its previous
     * entry.
     */
    @WrapOperation(method = "<init>", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("ITEMS[?] = ?")
    @Definition(id = "ITEMS", field = "Lnet/minecraft/item/Item;ITEMS:[Lnet/minecraft/item/Item;")
    private void stapi$cancelReplacement(class_124[] array, int index, class_124 value, Operation<Void> original) {
        /* no-op */
    }

    /**
     * No BlockHarvestland is built. The null returned here becomes the receiver handed to the
     * setHardness wrapper below.
     */
    @WrapOperation(method = "<init>", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("new BlockHarvestland(?)")
    @Definition(id = "BlockHarvestland", type = BlockHarvestland.class)
    private BlockHarvestland stapi$cancelCreation(int id, Operation<BlockHarvestland> original) {
        return null;
    }

    /**
     * Only setHardness calls owned by BlockHarvestland match. Because this wrapper replaces the
     * call outright, the null receiver is never dereferenced.
     */
    @WrapOperation(method = "<init>", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("?.setHardness(?)")
    @Definition(id = "setHardness", method = "Lnet/minecraft/BlockHarvestland;setHardness(F)Lnet/minecraft/block/Block;")
    private class_17 stapi$cancelConfiguration(BlockHarvestland instance, float hardness, Operation<class_17> original) {
        return null;
    }

    /**
     * Matches setSoundGroup only when its receiver is that setHardness call. It receives null and
     * returns null without calling through.
     */
    @WrapOperation(method = "<init>", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("?.setHardness(?).setSoundGroup(?)")
    @Definition(id = "setSoundGroup", method = "Lnet/minecraft/block/Block;setSoundGroup(Lnet/minecraft/sound/BlockSoundGroup;)Lnet/minecraft/block/Block;")
    @Definition(id = "setHardness", method = "Lnet/minecraft/BlockHarvestland;setHardness(F)Lnet/minecraft/block/Block;")
    private class_17 stapi$cancelConfiguration(class_17 instance, class_475 stepsound, Operation<class_17> original) {
        return null;
    }

    /**
     * Last link of the chain: setTranslationKey receives null and yields null. Whatever the
     * constructor does with the chain's value therefore gets null.
     */
    @WrapOperation(method = "<init>", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Expression("?.setHardness(?).setSoundGroup(?).setTranslationKey(?)")
    @Definition(id = "setTranslationKey", method = "Lnet/minecraft/block/Block;setTranslationKey(Ljava/lang/String;)Lnet/minecraft/block/Block;")
    @Definition(id = "setHardness", method = "Lnet/minecraft/BlockHarvestland;setHardness(F)Lnet/minecraft/block/Block;")
    @Definition(id = "setSoundGroup", method = "Lnet/minecraft/block/Block;setSoundGroup(Lnet/minecraft/sound/BlockSoundGroup;)Lnet/minecraft/block/Block;")
    private class_17 stapi$cancelConfiguration(class_17 instance, String translationKey, Operation<class_17> original) {
        return null;
    }

    /**
     * Ordinal 11 is the twelfth RegisterBlock call in the constructor, counted from zero. Adding
     * or removing an earlier call there would shift which block registration is skipped.
     */
    @WrapOperation(method = "<init>", at = @At(value = "INVOKE", target = "Lmodloader/ModLoader;RegisterBlock(Lnet/minecraft/block/Block;)V", ordinal = 11))
    private void stapi$cancelRegistration(class_17 block, Operation<Void> original) {
        /* no-op */
    }

    /**
     * Skips the first setPrivateValue call (ordinal 0), so the targeted field keeps its existing
     * value.
     */
    @WrapOperation(method = "<init>", at = @At(value = "INVOKE", target = "Lmodloader/ModLoader;setPrivateValue(Ljava/lang/Class;Ljava/lang/Object;Ljava/lang/String;Ljava/lang/Object;)V", ordinal = 0))
    private <T, E> void stapi$cancelOverride1(Class<? super T> clazz, T target, String fieldName, E value, Operation<Void> original) {
        /* no-op */
    }

    /**
     * Skips the second setPrivateValue call (ordinal 1). Both ordinals depend on the order of
     * calls within the constructor.
     */
    @WrapOperation(method = "<init>", at = @At(value = "INVOKE", target = "Lmodloader/ModLoader;setPrivateValue(Ljava/lang/Class;Ljava/lang/Object;Ljava/lang/String;Ljava/lang/Object;)V", ordinal = 1))
    private <T, E> void stapi$cancelOverride2(Class<? super T> clazz, T target, String fieldName, E value, Operation<Void> original) {
        /* no-op */
    }
}
