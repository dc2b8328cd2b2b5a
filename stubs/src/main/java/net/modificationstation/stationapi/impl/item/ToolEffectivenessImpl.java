// Stand-in for StationAPI's ToolEffectivenessImpl: StationTool rules: a tool with an effective-blocks tag mines the blocks in that tag at its material's speed.
package net.modificationstation.stationapi.impl.item;

import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_428;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.item.tool.StationTool;
import net.modificationstation.stationapi.api.tag.TagKey;

public final class ToolEffectivenessImpl {
    private ToolEffectivenessImpl() {
    }

    /** StationAPI decides for a StationTool that has an effective-blocks tag. */
    public static boolean shouldApplyCustomLogic(class_31 stack, BlockState state) {
        return stack != null && stack.method_694() instanceof StationTool tool && tool.getEffectiveBlocks(stack) != null;
    }

    /** The state's block is in the tool's effective-blocks tag. */
    public static boolean isSuitableFor(class_31 stack, BlockState state) {
        if (!(stack.method_694() instanceof StationTool tool)) return false;
        TagKey<class_17> effectiveBlocks = tool.getEffectiveBlocks(stack);
        return effectiveBlocks != null && state.isIn(effectiveBlocks);
    }

    /** The mining speed of the tool's material. */
    public static float getMiningSpeedMultiplier(class_31 stack) {
        class_428 material = ((StationTool) stack.method_694()).getMaterial(stack);
        return material.getMiningSpeed();
    }
}
