// Stand-in for Nethercraft's EntityNetherSpider: the nether spider, a hostile living entity spawned in the nether biome.
package net.minecraft;

public class EntityNetherSpider extends class_127 {
    public EntityNetherSpider(class_18 world) {
        super(world);
    }
}
