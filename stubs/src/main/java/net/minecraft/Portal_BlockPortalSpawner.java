// Stand-in for PortalGun's Portal_BlockPortalSpawner: the block that spawns a portal, of the given id, texture and material.
package net.minecraft;

public class Portal_BlockPortalSpawner extends class_17 {
    public Portal_BlockPortalSpawner(int id, int textureId, class_15 material) {
        super(id, textureId, material);
    }
}
