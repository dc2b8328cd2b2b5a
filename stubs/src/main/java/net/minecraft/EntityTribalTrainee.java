// Stand-in for Nethercraft's EntityTribalTrainee: the tribal trainee, a hostile living entity spawned in the nether biome.
package net.minecraft;

public class EntityTribalTrainee extends class_127 {
    public EntityTribalTrainee(class_18 world) {
        super(world);
    }
}
