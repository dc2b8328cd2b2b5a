// Stand-in for Equivalent Exchange's ItemDarkShears: the dark matter shears, an item of the game.
package net.minecraft;

public class ItemDarkShears extends class_124 {
    public ItemDarkShears(int id) {
        super(id);
    }
}
