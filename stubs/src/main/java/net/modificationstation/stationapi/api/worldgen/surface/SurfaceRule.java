// Stand-in for StationAPI's SurfaceRule: put a block in place of another within the top ground layers of a column, inside a height range.
package net.modificationstation.stationapi.api.worldgen.surface;

import net.minecraft.class_17;

/**
 * replace null means any block; groundDepth is how many layers from the surface down are affected;
 * the rule applies for minY <= y < maxY.
 */
public record SurfaceRule(class_17 block, class_17 replace, int groundDepth, int minY, int maxY) {
}
