// Stand-in for Equivalent Exchange's ItemDarkAxe: the dark matter axe, its charge level and the drops it collects.
package net.minecraft;

public class ItemDarkAxe extends class_124 {
    /**
     * One row per collected drop: item id, count, damage.
     */
    public static int[][] dropList = new int[0][];

    public int chargeLevel;

    public ItemDarkAxe(int id) {
        super(id);
    }
}
