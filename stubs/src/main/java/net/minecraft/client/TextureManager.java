// Stand-in for the game's texture manager (readable name; no file names its intermediary): nothing is uploaded, so a reload does nothing.
package net.minecraft.client;

public class TextureManager {
    /** Reloads every texture. */
    public void method_1096() {
    }
}
