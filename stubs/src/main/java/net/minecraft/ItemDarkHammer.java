// Stand-in for Equivalent Exchange's ItemDarkHammer: the dark matter hammer, a dark matter tool, and the drops it collects.
package net.minecraft;

public class ItemDarkHammer extends ItemDarkTool {
    /**
     * One row per collected drop: item id, count, damage.
     */
    public static int[][] dropList = new int[0][];

    public ItemDarkHammer(int id) {
        super(id);
    }
}
