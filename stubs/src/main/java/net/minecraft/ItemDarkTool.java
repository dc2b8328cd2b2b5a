// Stand-in for Equivalent Exchange's ItemDarkTool: the base item of the dark matter hammer and pickaxe.
package net.minecraft;

public class ItemDarkTool extends class_124 {
    public ItemDarkTool(int id) {
        super(id);
    }
}
