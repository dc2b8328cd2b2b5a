// Stand-in for the game's block class (class_17): holds the block table, ids, light values and per-block properties.
package net.minecraft;

import java.util.Random;

public class class_17 implements net.modificationstation.stationapi.api.block.StationFlatteningBlock, net.modificationstation.stationapi.api.client.block.StationRendererBlock {
    /** The block-by-id table. */
    public static final class_17[] field_1937 = new class_17[256];
    /** Light each block id gives off, 0 to 15 (readable name, as the mixin definitions write it). */
    public static final int[] BLOCKS_LIGHT_LUMINANCE = new int[256];

    // Vanilla blocks the files read.
    /** Grass. */
    public static final class_17 field_1946 = new class_17(2, class_15.SOLID_ORGANIC);
    /** Sapling. */
    public static final class_17 field_1950 = new class_17(6, class_15.PLANT);
    /** Brown mushroom. */
    public static final class_17 field_1880 = new class_17(39, class_15.PLANT);
    /** Red mushroom. */
    public static final class_17 field_1881 = new class_17(40, class_15.PLANT);
    /** Netherrack. */
    public static final class_17 field_1904 = new class_17(87, class_15.STONE);
    /** Soul sand. */
    public static final class_17 field_1905 = new class_17(88, class_15.SAND);

    /** This block's id, its slot in the table. */
    public final int field_1915;
    public final class_15 material;
    public int textureId;
    public float hardness;

    public class_17(int id, class_15 material) {
        if (field_1937[id] != null) {
            throw new IllegalArgumentException("Slot " + id + " is already occupied by " + field_1937[id] + " when adding " + this);
        }
        this.field_1915 = id;
        this.material = material;
        field_1937[id] = this;
    }

    public class_17(int id, int textureId, class_15 material) {
        this(id, material);
        this.textureId = textureId;
    }

    /** The id of the item this block drops: by default the block itself. */
    public int method_1601(int meta, Random random) {
        return field_1915;
    }

    /** The texture index for a side and metadata: by default the block's own texture. */
    public int method_1627(int side, int meta) {
        return textureId;
    }

    /**
     * Called after a player broke the block (readable name, as the mixins target it). Item entities
     * are not modelled here, so nothing is dropped into the world.
     */
    public void afterBreak(class_18 world, class_54 player, int x, int y, int z, int meta) {
    }
}
