// Stand-in for the game's living entity (class_127): an entity with health that can be healed.
package net.minecraft;

public class class_127 extends class_57 {
    /** Health, at most 20. */
    public int field_1036 = 20;

    public class_127(class_18 world) {
        super(world);
    }

    /** Heals by the amount, up to 20; a dead entity is not healed. */
    public void method_939(int amount) {
        if (field_1036 > 0) {
            field_1036 = Math.min(20, field_1036 + amount);
        }
    }
}
