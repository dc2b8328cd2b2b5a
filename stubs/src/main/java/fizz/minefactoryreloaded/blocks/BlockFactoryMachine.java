// Stand-in for MineFactory Reloaded's BlockFactoryMachine: the machine block; a block of the game with its own id.
package fizz.minefactoryreloaded.blocks;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockFactoryMachine extends class_17 {
    public BlockFactoryMachine(int id, class_15 material) {
        super(id, material);
    }
}
