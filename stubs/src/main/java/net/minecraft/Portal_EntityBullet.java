// Stand-in for PortalGun's Portal_EntityBullet: a turret bullet, an entity in a world.
package net.minecraft;

public class Portal_EntityBullet extends class_57 {
    public Portal_EntityBullet(class_18 world) {
        super(world);
    }
}
