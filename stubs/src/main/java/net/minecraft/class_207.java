// Stand-in for the game's nether portal block (class_207): the portal block.
package net.minecraft;

public class class_207 extends class_17 {
    public class_207(int id, int textureId) {
        super(id, textureId, class_15.NETHER_PORTAL);
    }
}
