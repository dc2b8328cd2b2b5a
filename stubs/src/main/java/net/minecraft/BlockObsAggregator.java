// Stand-in for Equivalent Exchange's BlockObsAggregator: the obsidian aggregator block, a block of the game with its own id.
package net.minecraft;

public class BlockObsAggregator extends class_17 {
    public BlockObsAggregator(int id, class_15 material) {
        super(id, material);
    }
}
