// Stand-in for PortalGun's Portal_EntityAPG: one of the mod's entities, in a world.
package net.minecraft;

public class Portal_EntityAPG extends class_57 {
    public Portal_EntityAPG(class_18 world) {
        super(world);
    }
}
