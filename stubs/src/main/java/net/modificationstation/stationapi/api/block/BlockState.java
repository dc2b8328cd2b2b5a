// Stand-in for StationAPI's BlockState: a block's state (here just the block, with no properties); tags are asked through the block registry.
package net.modificationstation.stationapi.api.block;

import java.util.Objects;

import net.minecraft.class_17;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.tag.TagKey;

public final class BlockState {
    private final class_17 block;

    /** A null block is the state of air, which has no block in this game version. */
    public BlockState(class_17 block) {
        this.block = block;
    }

    public class_17 getBlock() {
        return block;
    }

    public boolean isIn(TagKey<class_17> tag) {
        return block != null && BlockRegistry.INSTANCE.isInTag(block, tag);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof BlockState other && block == other.block;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block);
    }

    @Override
    public String toString() {
        return "BlockState[" + (block == null ? "air" : Objects.toString(BlockRegistry.INSTANCE.getId(block), block.toString())) + "]";
    }
}
