// Stand-in for Better Than Wolves's FCUtilsMisc: BTW's helpers; here whether a plant may grow on the block at a position.
package net.minecraft;

public class FCUtilsMisc {
    /**
     * A block that decides for itself which plants may grow on it (BTW's planters and soils).
     */
    public interface PlantGrowthSurface {
        boolean canPlantGrowOn(class_18 world, int x, int y, int z, class_17 plantBlock);
    }

    /**
     * True when the block at the position is a growth surface that accepts the plant; any other
     * block (and air) answers false, leaving the game's own soil checks to the caller.
     */
    public static boolean CanPlantGrowOnBlock(class_18 world, int x, int y, int z, class_17 plantBlock) {
        int id = world.method_1776(x, y, z);
        if (id <= 0 || id >= class_17.field_1937.length) {
            return false;
        }
        return class_17.field_1937[id] instanceof PlantGrowthSurface surface
                && surface.canPlantGrowOn(world, x, y, z, plantBlock);
    }
}
