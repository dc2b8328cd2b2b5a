// Stand-in for Equivalent Exchange's ItemCatalystStone: the destruction catalyst item and the drops it collects.
package net.minecraft;

public class ItemCatalystStone extends class_124 {
    /**
     * One row per collected drop: item id, count, damage.
     */
    public int[][] dropList = new int[0][];

    public ItemCatalystStone(int id) {
        super(id);
    }
}
