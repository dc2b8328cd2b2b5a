// Stand-in for Coral Reef's BlockCoral: a coral block of the given id, texture and material.
package net.minecraft;

public class BlockCoral extends class_17 {
    public BlockCoral(int id, int textureId, class_15 material) {
        super(id, textureId, material);
    }
}
