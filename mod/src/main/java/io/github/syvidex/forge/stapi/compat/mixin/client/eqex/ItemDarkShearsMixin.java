/*
 * Client-only mixin that has ItemDarkShears implement StationShearsItem itself. It keeps its own
 * material and effective-block tag in unique fields, and both are filled in when the constructor
 * returns. Suitability and mining speed combine the target's own method_450 and method_438 with
 * StationAPI's tag-based checks. postMine's read of the leaves block id is redirected to an item
 * id.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.eqex;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.mixin.ItemMixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.ItemDarkShears;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_299;
import net.minecraft.class_31;
import net.minecraft.class_339;
import net.minecraft.class_428;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.item.ItemConvertible;
import net.modificationstation.stationapi.api.item.tool.StationShearsItem;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.impl.item.ToolEffectivenessImpl;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(ItemDarkShears.class)
public abstract class ItemDarkShearsMixin extends ItemMixin implements StationShearsItem {
    /**
     * Assigned once at construction and returned by getMaterial for every stack.
     */
    @Unique
    private class_428 stationapi_toolMaterial;
    /**
     * Null until the constructor injection runs; getEffectiveBlocks returns it whatever stack is
     * passed.
     */
    @Unique
    private TagKey<class_17> stationapi_effectiveBlocks;

    /**
     * Shadowed so that isSuitableFor and getMiningSpeedMultiplier can call the target's own
     * per-block check.
     */
    @Override
    @Shadow
    public abstract boolean method_450(class_17 block);

    /**
     * The target's per-block value, used as one side of the Math.max in getMiningSpeedMultiplier.
     */
    @Shadow
    public abstract float method_438(class_31 itemStack, class_17 block);

    /**
     * The read of LeavesBlock.id in postMine is replaced by the field_461 of the item returned by
     * asItem(); the cast throws if the instance is not an ItemConvertible.
     */
    @WrapOperation(method = "postMine", at = @At(value = "FIELD", target = "Lnet/minecraft/block/LeavesBlock;id:I", opcode = Opcodes.GETFIELD))
    private int stapi$fixDrop(class_299 instance, Operation<Integer> original) {
        return ((ItemConvertible) instance).asItem().field_461;
    }

    @Inject(method = "<init>", at = @At("RETURN"))
    private void stationapi_captureToolMaterial(int id, CallbackInfo ci) {
        // The search starts from field_1691 and only replaces the candidate when method_1420() is
        // strictly greater, so ties keep the earlier value; for example, with values returning 0,
        // 2, 2, the first value returning 2 wins.
        class_428 material = class_428.field_1691;
        for (class_428 toolMaterial : class_428.values())
            if (toolMaterial.method_1420() > material.method_1420())
                material = toolMaterial;
        stationapi_toolMaterial = material;
        // Runs after the material is chosen and stores the mineable/shears tag through the
        // overridden setter below.
        setEffectiveBlocks(TagKey.of(BlockRegistry.INSTANCE.getKey(), Identifier.of("mineable/shears")));
    }

    /**
     * A later call replaces the tag assigned during construction.
     */
    @Override
    public void setEffectiveBlocks(TagKey<class_17> effectiveBlocks) {
        stationapi_effectiveBlocks = effectiveBlocks;
    }

    @Override
    public TagKey<class_17> getEffectiveBlocks(class_31 stack) {
        return stationapi_effectiveBlocks;
    }

    @Override
    public class_428 getMaterial(class_31 stack) {
        return stationapi_toolMaterial;
    }

    /**
     * When custom logic applies, the stack is suitable if either the target's method_450 accepts
     * the block or StationAPI's check passes; otherwise ItemMixin decides.
     */
    @Override
    public boolean isSuitableFor(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state) {
        return ToolEffectivenessImpl.shouldApplyCustomLogic(itemStack, state)
                ? method_450(state.getBlock()) || ToolEffectivenessImpl.isSuitableFor(itemStack, state)
                : super.isSuitableFor(player, itemStack, blockView, blockPos, state);
    }

    /**
     * A suitable block gets the larger of the two speeds, for example max(8.0, 15.0) = 15.0. If
     * the block is unsuitable, or custom logic does not apply, the result comes from ItemMixin.
     */
    @Override
    public float getMiningSpeedMultiplier(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state) {
        return ToolEffectivenessImpl.shouldApplyCustomLogic(itemStack, state)
                ? (method_450(state.getBlock()) || ToolEffectivenessImpl.isSuitableFor(itemStack, state))
                ? Math.max(ToolEffectivenessImpl.getMiningSpeedMultiplier(itemStack), method_438(itemStack, state.getBlock()))
                : super.getMiningSpeedMultiplier(player, itemStack, blockView, blockPos, state)
                : super.getMiningSpeedMultiplier(player, itemStack, blockView, blockPos, state);
    }
}
