// Stand-in for Nethercraft's EntityBlackZombie: the black zombie, a hostile living entity spawned in the nether biome.
package net.minecraft;

public class EntityBlackZombie extends class_127 {
    public EntityBlackZombie(class_18 world) {
        super(world);
    }
}
