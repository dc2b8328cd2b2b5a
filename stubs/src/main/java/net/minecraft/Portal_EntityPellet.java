// Stand-in for PortalGun's Portal_EntityPellet: a high-energy pellet, an entity in a world.
package net.minecraft;

public class Portal_EntityPellet extends class_57 {
    public Portal_EntityPellet(class_18 world) {
        super(world);
    }
}
