// Stand-in for Equivalent Exchange's BlockHarvestland: EE's farmland, a farmland block of the game.
package net.minecraft;

public class BlockHarvestland extends class_492 {
    public BlockHarvestland(int id) {
        super(id);
    }
}
