// Stand-in for BuildCraft's BuildCraftFactory: the factory module's blocks (tank, pump).
package net.minecraft;

import buildcraft.factory.BlockPump;
import buildcraft.factory.BlockTank;

public class BuildCraftFactory {
    public static BlockTank tankBlock;
    public static BlockPump pumpBlock;
}
