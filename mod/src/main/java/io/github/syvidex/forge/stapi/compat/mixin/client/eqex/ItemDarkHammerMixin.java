/*
 * Client-only mixin on ItemDarkHammer that sets its effective blocks to the mineable/pickaxe tag
 * after construction. It also forces the comparison of dropList entries against BLOCKS.length to
 * be false in doBreak and useOnBlock.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.ItemDarkHammer;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.api.util.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(ItemDarkHammer.class)
public abstract class ItemDarkHammerMixin extends ItemDarkToolMixin {
    /**
     * Injecting at RETURN runs after the target constructor has finished, so the tag set here is
     * what the item holds once it is built.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void stationapi_injectAtCtor(int id, CallbackInfo ci) {
        // The tag key is formed from the block registry's key and the mineable/pickaxe identifier,
        // so the hammer is effective on the same tag as a pickaxe.
        setEffectiveBlocks(TagKey.of(BlockRegistry.INSTANCE.getKey(), Identifier.of("mineable/pickaxe")));
    }

    /**
     * The same wrapper covers every matching comparison in both listed methods.
     */
    @WrapOperation(method = {"doBreak", "useOnBlock"}, at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definitions({
            @Definition(id = "BLOCKS", field = "Lnet/minecraft/block/Block;BLOCKS:[Lnet/minecraft/block/Block;"),
            @Definition(id = "dropList", field = "Lnet/minecraft/ItemDarkHammer;dropList:[[I")
    })
    @Expression("dropList[?][0] < BLOCKS.length")
    private boolean stapi$fixExplosionBlockDrops(int left, int right, Operation<Boolean> original) {
        // Operands are ignored and original is never called, so the comparison is always false.
        return false;
    }
}
