// Stand-in for Nethercraft's EntityImpRed: the red imp, a hostile living entity spawned in the nether biome.
package net.minecraft;

public class EntityImpRed extends class_127 {
    public EntityImpRed(class_18 world) {
        super(world);
    }
}
