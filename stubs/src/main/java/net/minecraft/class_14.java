// Stand-in for the game's block view (class_14): read access to block ids and metadata by position.
package net.minecraft;

public interface class_14 {
    /** getBlockId. */
    int method_1776(int x, int y, int z);

    /** getBlockMeta. */
    int method_1778(int x, int y, int z);
}
