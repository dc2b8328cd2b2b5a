// Stand-in for PortalGun's Portal_BlockGrid: the emancipation grid block, of the given id, texture and material.
package net.minecraft;

public class Portal_BlockGrid extends class_17 {
    public Portal_BlockGrid(int id, int textureId, class_15 material) {
        super(id, textureId, material);
    }
}
