// Stand-in for PortalGun's Portal_EntityTurret: a turret, an entity in a world.
package net.minecraft;

public class Portal_EntityTurret extends class_57 {
    public Portal_EntityTurret(class_18 world) {
        super(world);
    }
}
