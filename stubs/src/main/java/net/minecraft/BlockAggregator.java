// Stand-in for Equivalent Exchange's BlockAggregator: the glowstone aggregator block, a block of the game with its own id.
package net.minecraft;

public class BlockAggregator extends class_17 {
    public BlockAggregator(int id, class_15 material) {
        super(id, material);
    }
}
