// Stand-in for PortalGun's Portal_EntityFallingCube: a falling portal cube, an entity in a world.
package net.minecraft;

public class Portal_EntityFallingCube extends class_57 {
    public Portal_EntityFallingCube(class_18 world) {
        super(world);
    }
}
