// Stand-in for PortalGun's Portal_BlockPortal: a portal block, of the given id, texture and material.
package net.minecraft;

public class Portal_BlockPortal extends class_17 {
    public Portal_BlockPortal(int id, int textureId, class_15 material) {
        super(id, textureId, material);
    }
}
