// Stand-in for Nethercraft's WorldGenNetherMinable: a feature that places a vein of one block inside netherrack.
package net.minecraft;

import java.util.Random;

public class WorldGenNetherMinable extends class_239 {
    private final int blockId;
    private final int count;

    public WorldGenNetherMinable(int blockId, int count) {
        this.blockId = blockId;
        this.count = count;
    }

    /**
     * Walks count steps from the start, one block along a random axis each step, turning every
     * netherrack block it passes into the vein block. True when at least one block was placed.
     */
    @Override
    public boolean method_1142(class_18 world, Random random, int x, int y, int z) {
        boolean placed = false;
        int cx = x;
        int cy = y;
        int cz = z;
        for (int i = 0; i < count; i++) {
            if (world.method_1776(cx, cy, cz) == class_17.field_1904.field_1915) {
                world.method_229(cx, cy, cz, blockId);
                placed = true;
            }
            int step = random.nextBoolean() ? 1 : -1;
            switch (random.nextInt(3)) {
                case 0 -> cx += step;
                case 1 -> cy += step;
                default -> cz += step;
            }
        }
        return placed;
    }
}
