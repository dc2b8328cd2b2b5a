// Stand-in for BuildCraft's BuildCraftEnergy: the energy module's blocks (engine, still and flowing oil).
package net.minecraft;

import buildcraft.energy.BlockEngine;

public class BuildCraftEnergy {
    public static BlockEngine engineBlock;
    public static class_17 oilStill;
    public static class_17 oilMoving;
}
