// Stand-in for Nethercraft's EntityTribalArcher: the tribal archer, a hostile living entity spawned in the nether biome.
package net.minecraft;

public class EntityTribalArcher extends class_127 {
    public EntityTribalArcher(class_18 world) {
        super(world);
    }
}
