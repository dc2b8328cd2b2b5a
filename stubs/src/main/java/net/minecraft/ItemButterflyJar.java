// Stand-in for Butterflies' ItemButterflyJar: a jar holding a butterfly, one item per butterfly kind.
package net.minecraft;

public class ItemButterflyJar extends class_124 {
    public ItemButterflyJar(int itemId) {
        super(itemId);
    }
}
