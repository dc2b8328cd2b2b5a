// Stand-in for ComputerCraft's BlockComputer: the computer block; a block of the game with its own id.
package dan200.shared;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockComputer extends class_17 {
    public BlockComputer(int id, class_15 material) {
        super(id, material);
    }
}
