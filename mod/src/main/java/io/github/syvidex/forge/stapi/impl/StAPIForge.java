/*
 * Backs Forge's hook interface with StationAPI. Harvest-level and tool-class registrations are
 * recorded as MetaBlockState entries in static sets. Tools receive a mineable tag and a tool level
 * when they lack them. Texture preloads create spritesheets in ForgeStAPIClient. Render-pass hooks
 * switch ForgeHooksClient and tessellator state on and off around world rendering. The three
 * per-player harvest queries always throw, and free block ids are returned unchanged.
 */
package io.github.syvidex.forge.stapi.impl;

import forge.ForgeHooksClient;
import forge.ICustomItemRenderer;

import io.github.syvidex.forge.compat.VanillaForge;
import io.github.syvidex.forge.mixin.client.TessellatorAccessor;
import io.github.syvidex.forge.stapi.client.ForgeStAPIClient;
import io.github.syvidex.forge.stapi.client.SpriteSheet;
import io.github.syvidex.forge.stapi.common.MetaBlockState;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ReferenceMap;
import it.unimi.dsi.fastutil.ints.Int2ReferenceOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceOpenHashMap;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_13;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_428;
import net.minecraft.class_54;
import net.minecraft.class_67;
import net.modificationstation.stationapi.api.block.StationFlatteningBlock;
import net.modificationstation.stationapi.api.client.texture.atlas.UnstitchAtlasSource;
import net.modificationstation.stationapi.api.item.tool.StationTool;
import net.modificationstation.stationapi.api.item.tool.StationToolMaterial;
import net.modificationstation.stationapi.api.item.tool.ToolLevel;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.registry.ItemRegistry;
import net.modificationstation.stationapi.api.registry.sync.trackers.Int2ObjectMapTracker;
import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.api.util.Identifier;

public class StAPIForge extends VanillaForge {

    /**
     * Keyed by tool class; a set compares states by value, through MetaBlockState's equals and
     * hashCode.
     */
    public static final Reference2ReferenceMap<String, ObjectSet<MetaBlockState>> toolEffectiveness = new Reference2ReferenceOpenHashMap<>();
    /**
     * Grouped by the harvest level passed in; a state registered at two levels sits in both sets.
     */
    public static final Int2ReferenceMap<ObjectSet<MetaBlockState>> harvestLevels = new Int2ReferenceOpenHashMap<>();
    /**
     * Holds every state ever given a harvest level; removeBlockEffectiveness does not take states
     * out of this set.
     */
    public static final ObjectSet<MetaBlockState> allBlocks = new ObjectOpenHashSet<>();

    /**
     * The block must be a StationFlatteningBlock or the cast throws ClassCastException; only its
     * default state is stored, paired with meta.
     */
    @Override
    public void setBlockHarvestLevel(class_17 block, int meta, String toolClass, int harvestLevel) {
        // Each call builds three new MetaBlockState objects; the sets find them again by value.
        toolEffectiveness.computeIfAbsent(toolClass, t -> new ObjectOpenHashSet<>()).add(new MetaBlockState(((StationFlatteningBlock) block).getDefaultState(), meta));
        harvestLevels.computeIfAbsent(harvestLevel, h -> new ObjectOpenHashSet<>()).add(new MetaBlockState(((StationFlatteningBlock) block).getDefaultState(), meta));
        allBlocks.add(new MetaBlockState(((StationFlatteningBlock) block).getDefaultState(), meta));
    }

    @Override
    public void removeBlockEffectiveness(class_17 block, int meta, String toolClass) {
        // Removing under an unseen tool class creates an empty set for it; removing a state that
        // is absent changes nothing else.
        toolEffectiveness.computeIfAbsent(toolClass, t -> new ObjectOpenHashSet<>()).remove(new MetaBlockState(((StationFlatteningBlock) block).getDefaultState(), meta));
    }

    @Override
    public void setToolClass(class_124 toolItem, String toolClass, int harvestLevel) {
        // Only values that are still null get filled in, so a tool whose effective-blocks tag or
        // tool level is already set keeps it; for example, toolClass "pickaxe" yields the tag path
        // "mineable/pickaxe" in the block registry.
        if (toolItem instanceof StationTool tool) {
            if (tool.getEffectiveBlocks(null) == null) tool.setEffectiveBlocks(TagKey.of(BlockRegistry.INSTANCE.getKey(), Identifier.of("mineable/" + toolClass)));
            class_428 material = tool.getMaterial(null);
            if (material != null) {
                var toolMaterial = (StationToolMaterial) material;
                if (toolMaterial.getToolLevel() == null) toolMaterial.toolLevel(ToolLevel.getNumeric(harvestLevel));
            } else
                throw new IllegalArgumentException("The tool material is null!");
        } else
            throw new IllegalArgumentException("The item is not a station tool!");
    }

    /**
     * Like removal, querying an unseen tool class inserts an empty set and returns false.
     */
    public static boolean isToolClassEffective(String toolClass, MetaBlockState metaBlockState) {
        return toolEffectiveness.computeIfAbsent(toolClass, t -> new ObjectOpenHashSet<>()).contains(metaBlockState);
    }

    @Environment(EnvType.CLIENT)
    @Override
    public void preloadTexture(String texture) {
        // Normalized the same way as in ForgeStAPIClient so the keys line up; there is no presence
        // check, so an entry with the same path is replaced.
        if (!texture.startsWith("/"))
            texture = "/" + texture;
        var id = Identifier.of(texture);
        var divisorSize = 16;
        var spritesheet = new SpriteSheet(texture, divisorSize);

        ForgeStAPIClient.SPRITESHEETS.put(texture, spritesheet);
        ForgeStAPIClient.ATLAS_SOURCES.add(new UnstitchAtlasSource(id, spritesheet.getRegions(), divisorSize, divisorSize));
    }

    /**
     * Nothing is done around single-block rendering.
     */
    @Environment(EnvType.CLIENT)
    @Override
    public void afterBlockRender(class_17 block, class_13 renderblocks) {}

    @Environment(EnvType.CLIENT)
    @Override
    public void beforeBlockRender(class_17 block, class_13 renderblocks) {}

    @Environment(EnvType.CLIENT)
    @Override
    public void beforeRenderPass(int pass) {
        // The pass number stays set until afterRenderPass resets it to -1.
        ForgeHooksClient.renderPass = pass;
        ForgeHooksClient.defaultTessellator = class_67.field_2054;
        TessellatorAccessor.setRenderingWorldRenderer(true);
        // Both texture lists are emptied so each pass starts with none recorded.
        ForgeHooksClient.renderTextureTest.clear();
        ForgeHooksClient.renderTextureList.clear();
        ForgeHooksClient.inWorld = true;
    }

    @Environment(EnvType.CLIENT)
    @Override
    public void afterRenderPass(int pass) {
        // -1 marks that no pass is active; this must follow beforeRenderPass to undo its flags.
        ForgeHooksClient.renderPass = -1;
        ForgeHooksClient.inWorld = false;
        TessellatorAccessor.setRenderingWorldRenderer(false);
    }

    /**
     * This query and the two after it always throw UnsupportedOperationException.
     */
    @Override
    public boolean canHarvestBlock(class_17 bl, class_54 player, int md) {
        throw new UnsupportedOperationException("This method should not be called!");
    }

    @Override
    public float blockStrength(class_17 bl, class_54 player, int md) {
        throw new UnsupportedOperationException("This method should not be called!");
    }

    @Override
    public boolean isToolEffective(class_31 ist, class_17 bl, int md) {
        throw new UnsupportedOperationException("This method should not be called!");
    }

    @Override
    public Integer getFreeBlockId(boolean[] configBlocks, int original) {
        return original;
    }

    @Environment(EnvType.CLIENT)
    public Map<Integer, ICustomItemRenderer> getCustomItemRenderers() {
        // Each call makes a new map and registers it with the tracker for the item registry under
        // "Forge.customItemRenderers", so calling twice registers two maps.
        Int2ObjectMap<ICustomItemRenderer> customItemRenderers = new Int2ObjectOpenHashMap<>();
        Int2ObjectMapTracker.register(ItemRegistry.INSTANCE, "Forge.customItemRenderers", customItemRenderers, false);
        return customItemRenderers;
    }

}
