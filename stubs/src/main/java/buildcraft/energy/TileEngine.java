// Stand-in for BuildCraft's TileEngine: the engine's block entity, holding which engine it runs.
package buildcraft.energy;

import net.minecraft.class_55;

public class TileEngine extends class_55 {
    public Engine engine;
}
