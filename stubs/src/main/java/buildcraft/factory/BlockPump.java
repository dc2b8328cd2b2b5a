// Stand-in for BuildCraft's BlockPump: the pump block; a block of the game with its own id.
package buildcraft.factory;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockPump extends class_17 {
    public BlockPump(int id, class_15 material) {
        super(id, material);
    }
}
