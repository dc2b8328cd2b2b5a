// Stand-in for PortalGun's Portal_EntityRadio: the radio, an entity in a world.
package net.minecraft;

public class Portal_EntityRadio extends class_57 {
    public Portal_EntityRadio(class_18 world) {
        super(world);
    }
}
