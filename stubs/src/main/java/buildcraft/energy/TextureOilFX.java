// Stand-in for BuildCraft's TextureOilFX: the still-oil animation, a texture binder of the game.
package buildcraft.energy;

import net.minecraft.class_336;

public class TextureOilFX extends class_336 {
    public TextureOilFX(int sprite) {
        super(sprite);
    }
}
