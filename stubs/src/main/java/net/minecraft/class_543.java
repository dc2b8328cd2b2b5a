// Stand-in for the game's spruce tree feature (class_543): tree generation is not rebuilt here; nothing is placed.
package net.minecraft;

import java.util.Random;

public class class_543 extends class_239 {
    @Override
    public boolean method_1142(class_18 world, Random random, int x, int y, int z) {
        // Always false, unlike the game's tree, which is true once grown.
        return false;
    }
}
