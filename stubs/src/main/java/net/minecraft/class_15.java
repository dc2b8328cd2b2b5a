// Stand-in for the game's block material (class_15): a token a block is made of; entities test the fluid they are in against it.
package net.minecraft;

public class class_15 {
    /** Water. */
    public static final class_15 field_985 = new class_15();
    // The materials of the vanilla blocks the stand-ins create (readable names; no file names them).
    public static final class_15 SOLID_ORGANIC = new class_15();
    public static final class_15 SOIL = new class_15();
    public static final class_15 WOOD = new class_15();
    public static final class_15 STONE = new class_15();
    public static final class_15 SAND = new class_15();
    public static final class_15 PLANT = new class_15();
    public static final class_15 LEAVES = new class_15();
    public static final class_15 NETHER_PORTAL = new class_15();

    public class_15() {
    }
}
