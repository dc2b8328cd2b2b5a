// Stand-in for the game's block position (class_339): x, y and z of a block, equal by value.
package net.minecraft;

public class class_339 {
    public final int field_2100;
    public final int field_2101;
    public final int field_2102;

    public class_339(int x, int y, int z) {
        this.field_2100 = x;
        this.field_2101 = y;
        this.field_2102 = z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_339 pos && pos.field_2100 == field_2100 && pos.field_2101 == field_2101 && pos.field_2102 == field_2102;
    }

    @Override
    public int hashCode() {
        return (field_2101 + field_2102 * 31) * 31 + field_2100;
    }
}
