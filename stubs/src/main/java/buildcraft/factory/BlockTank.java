// Stand-in for BuildCraft's BlockTank: the tank block; a block of the game with its own id.
package buildcraft.factory;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockTank extends class_17 {
    public BlockTank(int id, class_15 material) {
        super(id, material);
    }
}
