// Stand-in for Equivalent Exchange's BlockAlchest: the alchemical chest block, a block of the game with its own id.
package net.minecraft;

public class BlockAlchest extends class_17 {
    public BlockAlchest(int id, class_15 material) {
        super(id, material);
    }
}
