// Stand-in for Nethercraft's WorldGenNetherTrees: a feature that grows a glow-wood trunk on nether ground.
package net.minecraft;

import java.util.Random;

public class WorldGenNetherTrees extends class_239 {
    /**
     * Grows a trunk of 4 to 6 Nethercraft logs when the block below is netherrack or nether dirt
     * and every trunk position is air; true when the trunk was placed.
     */
    @Override
    public boolean method_1142(class_18 world, Random random, int x, int y, int z) {
        int height = 4 + random.nextInt(3);
        if (y < 1 || y + height > 127) {
            return false;
        }
        int ground = world.method_1776(x, y - 1, z);
        if (ground != class_17.field_1904.field_1915 && ground != mod_Nether.netherdirt.field_1915) {
            return false;
        }
        for (int i = 0; i < height; i++) {
            if (!world.method_234(x, y + i, z)) {
                return false;
            }
        }
        for (int i = 0; i < height; i++) {
            world.method_229(x, y + i, z, mod_Nether.netherlog.field_1915);
        }
        return true;
    }
}
