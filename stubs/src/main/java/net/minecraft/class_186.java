// Stand-in for the game's large oak tree feature (class_186): keeps the world and origin it was asked to grow at; tree generation is not rebuilt, nothing is placed.
package net.minecraft;

import java.util.Random;

public class class_186 extends class_239 {
    private class_18 field_647;
    private int[] field_648 = new int[3];

    @Override
    public boolean method_1142(class_18 world, Random random, int x, int y, int z) {
        this.field_647 = world;
        this.field_648 = new int[]{x, y, z};
        // Always false, where the game's large tree returns true once it has grown.
        return false;
    }
}
