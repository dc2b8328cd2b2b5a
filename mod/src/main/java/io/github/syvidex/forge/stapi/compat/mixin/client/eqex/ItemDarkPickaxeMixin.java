/*
 * Client-only mixin on ItemDarkPickaxe that sets its effective blocks to the mineable/pickaxe tag
 * once construction returns. It forces the dropList-against-BLOCKS.length comparison to be false,
 * but only in doBreak.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.ItemDarkPickaxe;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.api.util.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(ItemDarkPickaxe.class)
public abstract class ItemDarkPickaxeMixin extends ItemDarkToolMixin {
    /**
     * Injecting at RETURN means the tag is set after the target constructor's own body has run.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void stationapi_injectAtCtor(int id, CallbackInfo ci) {
        // The key pairs the block registry's key with the mineable/pickaxe identifier.
        setEffectiveBlocks(TagKey.of(BlockRegistry.INSTANCE.getKey(), Identifier.of("mineable/pickaxe")));
    }

    /**
     * Only doBreak is targeted here, unlike the hammer and axe mixins, which also wrap useOnBlock.
     */
    @WrapOperation(method = "doBreak", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definitions({
            @Definition(id = "BLOCKS", field = "Lnet/minecraft/block/Block;BLOCKS:[Lnet/minecraft/block/Block;"),
            @Definition(id = "dropList", field = "Lnet/minecraft/ItemDarkPickaxe;dropList:[[I")
    })
    @Expression("dropList[?][0] < BLOCKS.length")
    private boolean stapi$fixExplosionBlockDrops(int left, int right, Operation<Boolean> original) {
        // Operands are ignored and original is never invoked.
        return false;
    }
}
