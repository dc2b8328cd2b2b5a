// Stand-in for Equivalent Exchange's ExplosionNova: the nova catalyst's explosion and the drops it collects.
package net.minecraft;

public class ExplosionNova {
    /**
     * One row per collected drop: item id, count, damage.
     */
    public int[][] dropList = new int[0][];
}
