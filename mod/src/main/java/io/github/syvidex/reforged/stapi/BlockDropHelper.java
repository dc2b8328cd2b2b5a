package io.github.syvidex.reforged.stapi;

import net.minecraft.class_31;

/**
 * A helper class holding state used while computing block drops
 */
public class BlockDropHelper {
    /**
     * The current tool {@link class_31} while breaking a block
     */
    public static class_31 currentItemStack;
}
