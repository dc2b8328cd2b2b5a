// Stand-in for Coral Reef's ItemCoral: the item form of the coral block (constructed with the block id minus 256, as block items are).
package net.minecraft;

public class ItemCoral extends class_124 {
    public ItemCoral(int id) {
        super(id);
    }
}
