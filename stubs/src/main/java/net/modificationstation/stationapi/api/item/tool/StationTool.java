// Stand-in for StationAPI's StationTool: a tool's effective-blocks tag and its tool material.
package net.modificationstation.stationapi.api.item.tool;

import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_428;
import net.modificationstation.stationapi.api.tag.TagKey;

public interface StationTool {
    void setEffectiveBlocks(TagKey<class_17> effectiveBlocks);

    TagKey<class_17> getEffectiveBlocks(class_31 stack);

    class_428 getMaterial(class_31 stack);
}
