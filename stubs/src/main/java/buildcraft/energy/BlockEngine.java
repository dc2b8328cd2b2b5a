// Stand-in for BuildCraft's BlockEngine: the engine block; a block of the game with its own id.
package buildcraft.energy;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockEngine extends class_17 {
    public BlockEngine(int id, class_15 material) {
        super(id, material);
    }
}
