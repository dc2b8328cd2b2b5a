// Stand-in for Equivalent Exchange's ItemDarkPickaxe: the dark matter pickaxe, a dark matter tool, and the drops it collects.
package net.minecraft;

public class ItemDarkPickaxe extends ItemDarkTool {
    /**
     * One row per collected drop: item id, count, damage.
     */
    public static int[][] dropList = new int[0][];

    public ItemDarkPickaxe(int id) {
        super(id);
    }
}
