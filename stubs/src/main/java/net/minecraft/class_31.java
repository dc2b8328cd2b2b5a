// Stand-in for the game's item stack (class_31): holds item id, count and damage and gives the item back.
package net.minecraft;

public class class_31 {
    /** Count. */
    public int field_751;
    /** Item id. */
    public int field_753;
    private int damage;

    public class_31(int id, int count, int damage) {
        this.field_753 = id;
        this.field_751 = count;
        this.damage = damage;
    }

    public class_31(class_17 block) {
        this(block, 1, 0);
    }

    public class_31(class_17 block, int count, int damage) {
        this(block.field_1915, count, damage);
    }

    public class_31(class_124 item, int count, int damage) {
        this(item.field_461, count, damage);
    }

    /** The item of this stack, from the item table. */
    public class_124 method_694() {
        return class_124.field_468[field_753];
    }

    /** Damage (or metadata). */
    public int method_722() {
        return damage;
    }

    /** A copy of this stack. */
    public class_31 method_724() {
        return new class_31(field_753, field_751, damage);
    }
}
