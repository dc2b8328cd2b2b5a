// Stand-in for the game's birch tree feature (class_512): tree generation is not rebuilt here; nothing is placed.
package net.minecraft;

import java.util.Random;

public class class_512 extends class_239 {
    @Override
    public boolean method_1142(class_18 world, Random random, int x, int y, int z) {
        // Always false, unlike the game's tree, which is true once grown.
        return false;
    }
}
