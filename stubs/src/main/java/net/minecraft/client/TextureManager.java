// Stand-in for the game's texture manager (readable name; no file names its intermediary): counts its reloads, nothing is uploaded.
package net.minecraft.client;

public class TextureManager {
    private int reloads;

    /** Reloads every texture. */
    public void method_1096() {
        reloads++;
    }

    /** How many times the textures were reloaded. */
    public int getReloads() {
        return reloads;
    }
}
