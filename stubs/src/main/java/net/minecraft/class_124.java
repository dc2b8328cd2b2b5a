// Stand-in for the game's item class (class_124): holds the item table, ids, stack size, name and the plain tool answers.
package net.minecraft;

public class class_124 implements net.modificationstation.stationapi.api.item.StationFlatteningItem {
    /** The item-by-id table; item ids start at 256, after the blocks. */
    public static final class_124[] field_468 = new class_124[32000];

    /** This item's id (256 + the id given to the constructor). */
    public final int field_461;
    protected int maxCount = 64;
    private String translationKey;

    public class_124(int id) {
        this.field_461 = 256 + id;
        // A taken id is overwritten without the conflict message the game's item prints first.
        field_468[this.field_461] = this;
    }

    /** The largest stack of this item. */
    public int method_459() {
        return maxCount;
    }

    /** Sets the translation key; returns this item. */
    public class_124 method_456(String translationKey) {
        this.translationKey = translationKey;
        return this;
    }

    /** The translation key, "item." followed by the key that was set. */
    public String method_443() {
        return "item." + translationKey;
    }

    /** Whether this item harvests the block; a plain item harvests nothing specially. */
    public boolean method_450(class_17 block) {
        return false;
    }

    /** Mining speed of this item on the block; a plain item mines at hand speed. */
    public float method_438(class_31 stack, class_17 block) {
        return 1.0F;
    }
}
