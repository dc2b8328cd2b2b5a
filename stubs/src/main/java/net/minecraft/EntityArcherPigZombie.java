// Stand-in for Nethercraft's EntityArcherPigZombie: the archer pig zombie, a hostile living entity spawned in the nether biome.
package net.minecraft;

public class EntityArcherPigZombie extends class_127 {
    public EntityArcherPigZombie(class_18 world) {
        super(world);
    }
}
