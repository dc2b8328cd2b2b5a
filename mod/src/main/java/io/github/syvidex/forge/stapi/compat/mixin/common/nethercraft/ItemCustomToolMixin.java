/*
 * Makes NetherCraft's custom tool item work with StationAPI's tool interfaces. A tag of effective
 * blocks is stored per item through a setter and getter, and the tool material is taken from the
 * item's enum material through an extension interface. Items built with an id above 8999 are
 * collected as fake items. Suitability and mining-speed queries first copy the query context into
 * ToolHelper's static fields, then either use ToolEffectivenessImpl or fall back to the inherited
 * behaviour.
 */
package io.github.syvidex.forge.stapi.compat.mixin.common.nethercraft;

import io.github.syvidex.forge.stapi.common.ToolHelper;
import io.github.syvidex.forge.stapi.compat.extensions.nethercraft.EnumCustomToolMaterialExtension;
import io.github.syvidex.jarmods.compat.nethercraft.NetherCraftHelper;
import io.github.syvidex.modloader.stapi.mixin.ItemMixin;

import net.minecraft.EnumCustomToolMaterial;
import net.minecraft.ItemCustomTool;
import net.minecraft.class_124;
import net.minecraft.class_14;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_339;
import net.minecraft.class_428;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.item.StationFlatteningItem;
import net.modificationstation.stationapi.api.item.tool.StationTool;
import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.impl.item.ToolEffectivenessImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemCustomTool.class)
public abstract class ItemCustomToolMixin extends ItemMixin implements StationTool, StationFlatteningItem {
    /**
     * Enum material passed to the constructor; getMaterial converts it to a StationAPI tool
     * material.
     */
    @Shadow protected EnumCustomToolMaterial toolMaterial;

    /**
     * Set only through setEffectiveBlocks and stays null until then; the getter returns the same
     * tag for every stack.
     */
    @Unique
    private TagKey<class_17> stationapi_effectiveBlocks;

    public void setEffectiveBlocks(TagKey<class_17> effectiveBlocks) {
        this.stationapi_effectiveBlocks = effectiveBlocks;
    }

    public TagKey<class_17> getEffectiveBlocks(class_31 stack) {
        return stationapi_effectiveBlocks;
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void stationapi$detectFakeTools(int id, int attackDamage, EnumCustomToolMaterial material, class_17[] effectiveBlocks, CallbackInfo ci) {
        // Only ids from 9000 upward count, so 9000 is added and 8999 is not; mod_NetherMixin later
        // gives every item in FAKE_ITEMS the name "DO NOT USE".
        if (id > 8999) {
            NetherCraftHelper.FAKE_ITEMS.add((class_124) (Object) this);
        }
    }

    /**
     * Works only if the enum material also implements EnumCustomToolMaterialExtension, since the
     * cast would fail otherwise.
     */
    public class_428 getMaterial(class_31 itemStack) {
        return ((EnumCustomToolMaterialExtension)this.toolMaterial).stationapi$getToolMaterial();
    }

    @Override
    public boolean isSuitableFor(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state) {
        // ToolHelper's fields are static and shared by every call, so each query overwrites them
        // with its own metadata (read at the position's three coordinates), player, position and
        // state, and marks itself as not a shears query before delegating.
        ToolHelper.targetMetadata = blockView.method_1778(blockPos.field_2100, blockPos.field_2101, blockPos.field_2102);
        ToolHelper.player = player;
        ToolHelper.pos = blockPos;
        ToolHelper.isShears = false;
        ToolHelper.blockState = state;

        // The inherited check runs only when ToolEffectivenessImpl declines custom logic for this
        // stack and state.
        return ToolEffectivenessImpl.shouldApplyCustomLogic(itemStack, state) ? ToolEffectivenessImpl.isSuitableFor(itemStack, state) : super.isSuitableFor(player, itemStack, blockView, blockPos, state);
    }

    @Override
    public float getMiningSpeedMultiplier(class_54 player, class_31 itemStack, class_14 blockView, class_339 blockPos, BlockState state) {
        // Same context capture as in isSuitableFor, repeated because either method may be called
        // without the other.
        ToolHelper.targetMetadata = blockView.method_1778(blockPos.field_2100, blockPos.field_2101, blockPos.field_2102);
        ToolHelper.player = player;
        ToolHelper.pos = blockPos;
        ToolHelper.isShears = false;
        ToolHelper.blockState = state;

        // The custom multiplier needs custom logic and suitability together; a tool that gets
        // custom logic but is unsuitable falls back to the inherited speed.
        return ToolEffectivenessImpl.shouldApplyCustomLogic(itemStack, state) && ToolEffectivenessImpl.isSuitableFor(itemStack, state) ? ToolEffectivenessImpl.getMiningSpeedMultiplier(itemStack) : super.getMiningSpeedMultiplier(player, itemStack, blockView, blockPos, state);
    }
}
