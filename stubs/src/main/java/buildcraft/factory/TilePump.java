// Stand-in for BuildCraft's TilePump: the pump's block entity and the liquid it holds.
package buildcraft.factory;

import net.minecraft.class_55;

public class TilePump extends class_55 {
    public int internalLiquid;
}
