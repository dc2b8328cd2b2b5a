// Stand-in for Equivalent Exchange's BlockLocus: the dark matter locus block, a block of the game with its own id.
package net.minecraft;

public class BlockLocus extends class_17 {
    public BlockLocus(int id, class_15 material) {
        super(id, material);
    }
}
