// Stand-in for Nethercraft's EntityNetherSlime: the nether slime, a hostile living entity spawned in the nether biome.
package net.minecraft;

public class EntityNetherSlime extends class_127 {
    public EntityNetherSlime(class_18 world) {
        super(world);
    }
}
