// Stand-in for PortalGun's Portal_BlockCube: the portal cube block, which falls like sand, of the given id, texture and material.
package net.minecraft;

public class Portal_BlockCube extends class_17 {
    public Portal_BlockCube(int id, int textureId, class_15 material) {
        super(id, textureId, material);
    }
}
