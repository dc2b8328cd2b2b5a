// Stand-in for Equivalent Exchange's ItemHarvestRing: the harvest goddess band and whether one is equipped.
package net.minecraft;

public class ItemHarvestRing extends class_124 {
    /**
     * Set while a player wears an active ring; farmland then stays and keeps growing.
     */
    public static boolean itemEquipped;

    public ItemHarvestRing(int id) {
        super(id);
    }
}
