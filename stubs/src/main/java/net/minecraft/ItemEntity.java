// Stand-in for the game's item entity (readable name; no file names its intermediary): a stack lying in the world.
package net.minecraft;

public class ItemEntity extends class_57 {
    public final class_31 stack;

    public ItemEntity(class_18 world, double x, double y, double z, class_31 stack) {
        super(world);
        this.x = x;
        this.y = y;
        this.z = z;
        this.stack = stack;
    }
}
