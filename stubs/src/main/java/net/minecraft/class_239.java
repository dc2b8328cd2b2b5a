// Stand-in for the game's world generation feature (class_239): places something at a position.
package net.minecraft;

import java.util.Random;

public abstract class class_239 {
    /** Places the feature at the position; true when something was placed. */
    public abstract boolean method_1142(class_18 world, Random random, int x, int y, int z);
}
