// Stand-in for PortalGun's Portal_EntityPortalBall: the shot that opens a portal where it lands, an entity in a world.
package net.minecraft;

public class Portal_EntityPortalBall extends class_57 {
    public Portal_EntityPortalBall(class_18 world) {
        super(world);
    }
}
