// Stand-in for the game's block entity (class_55): knows its world and position.
package net.minecraft;

public class class_55 {
    public class_18 field_1238;
    public int field_1239;
    public int field_1240;
    public int field_1241;

    public class_55() {
    }
}
