// Stand-in for Butterflies' EntityButterfly: a butterfly living in a world.
package net.minecraft;

public class EntityButterfly extends class_127 {
    public EntityButterfly(class_18 world) {
        super(world);
    }
}
