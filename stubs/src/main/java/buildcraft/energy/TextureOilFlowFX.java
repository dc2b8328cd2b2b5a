// Stand-in for BuildCraft's TextureOilFlowFX: the flowing-oil animation and its per-pixel buffers.
package buildcraft.energy;

import net.minecraft.class_336;

public class TextureOilFlowFX extends class_336 {
    // One value per pixel of a 16 x 16 tile until a reload resizes them.
    protected float[] field_1138_g = new float[256];
    protected float[] field_1137_h = new float[256];
    protected float[] field_1136_i = new float[256];
    protected float[] field_1135_j = new float[256];

    public TextureOilFlowFX(int sprite) {
        super(sprite);
    }
}
