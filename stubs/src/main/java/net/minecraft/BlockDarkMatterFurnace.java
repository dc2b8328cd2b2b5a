// Stand-in for Equivalent Exchange's BlockDarkMatterFurnace: the dark matter furnace block, a block of the game with its own id.
package net.minecraft;

public class BlockDarkMatterFurnace extends class_17 {
    public BlockDarkMatterFurnace(int id, class_15 material) {
        super(id, material);
    }
}
