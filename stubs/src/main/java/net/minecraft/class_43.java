// Stand-in for the game's chunk (class_43): a 16x128x16 column of block bytes in a world.
package net.minecraft;

public class class_43 {
    /** The world the chunk belongs to. */
    public class_18 field_956;
    /** Block ids, indexed x << 11 | z << 7 | y (readable name, as the mixin definitions write it). */
    public byte[] blocks;
    public final int x;
    public final int z;

    public class_43(class_18 world, int x, int z) {
        this(world, new byte[32768], x, z);
    }

    public class_43(class_18 world, byte[] blocks, int x, int z) {
        this.field_956 = world;
        this.blocks = blocks;
        this.x = x;
        this.z = z;
    }
}
