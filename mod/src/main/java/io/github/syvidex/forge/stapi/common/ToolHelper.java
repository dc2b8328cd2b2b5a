package io.github.syvidex.forge.stapi.common;

import net.minecraft.class_339;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.block.BlockState;

/**
 * The target of the tool check running now, filled by the tool mixins before StationAPI's tool
 * logic reads it. Shared by every tool: each call overwrites what the last one left.
 */
public class ToolHelper {
    /**
     * Static and unsynchronized: each value holds only between the mixin that writes it and the
     * read that follows.
     */
    public static int targetMetadata;
    public static class_54 player;
    public static class_339 pos;
    public static boolean isShears;
    public static BlockState blockState;
    /**
     * StationAPI's own suitability answer, before the shears override.
     */
    public static boolean canHarvestBlock;
}
