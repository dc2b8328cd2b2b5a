// Stand-in for the game's tool material (class_428): the vanilla tool tiers with their mining level and speed.
package net.minecraft;

public class class_428 implements net.modificationstation.stationapi.api.item.tool.StationToolMaterial {
    // Readable names for the tiers no file names; field_1691 is the diamond tier.
    public static final class_428 WOOD = new class_428(0, 2.0F);
    public static final class_428 STONE = new class_428(1, 4.0F);
    public static final class_428 IRON = new class_428(2, 6.0F);
    public static final class_428 field_1691 = new class_428(3, 8.0F);
    public static final class_428 GOLD = new class_428(0, 12.0F);

    private static final class_428[] VALUES = {WOOD, STONE, IRON, field_1691, GOLD};

    /**
     * Unlike the game's tiers, no durability or entity damage is kept.
     */
    private final int miningLevel;
    private final float miningSpeed;

    protected class_428(int miningLevel, float miningSpeed) {
        this.miningLevel = miningLevel;
        this.miningSpeed = miningSpeed;
    }

    /** Every vanilla tier, in order. */
    public static class_428[] values() {
        return VALUES.clone();
    }

    /** Mining speed of tools of this tier on their blocks (readable name). */
    public float getMiningSpeed() {
        return miningSpeed;
    }

    /** Mining level: 0 wood and gold, 1 stone, 2 iron, 3 diamond. */
    public int method_1420() {
        return miningLevel;
    }
}
