// Stand-in for the game's leaves block (class_299): the leaves block.
package net.minecraft;

public class class_299 extends class_17 {
    public class_299(int id, int textureId) {
        super(id, textureId, class_15.LEAVES);
    }
}
