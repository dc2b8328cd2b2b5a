// Stand-in for Nethercraft's EntityTribal: the tribal warrior, a hostile living entity spawned in the nether biome.
package net.minecraft;

public class EntityTribal extends class_127 {
    public EntityTribal(class_18 world) {
        super(world);
    }
}
