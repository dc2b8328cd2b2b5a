// Stand-in for Butterflies' ItemButterflyPainting: a butterfly painting, one item per butterfly kind.
package net.minecraft;

public class ItemButterflyPainting extends class_124 {
    public ItemButterflyPainting(int itemId) {
        super(itemId);
    }
}
