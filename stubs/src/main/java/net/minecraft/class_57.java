// Stand-in for the game's entity (class_57): its world, position and ground state, and the fluid test on the block it is in.
package net.minecraft;

public class class_57 {
    /** The world the entity is in. */
    public class_18 field_1596;
    public double x;
    public double y;
    public double z;
    /** On ground. */
    public boolean field_1623;

    public class_57(class_18 world) {
        this.field_1596 = world;
    }

    /** Whether the block at the entity's position is made of the material. */
    public boolean method_1328(class_15 material) {
        if (field_1596 == null) {
            return false;
        }
        // The game tests at eye height and fluid level, not the feet.
        int id = field_1596.method_1776((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        class_17 block = id > 0 && id < class_17.field_1937.length ? class_17.field_1937[id] : null;
        return block != null && block.material == material;
    }
}
