// Stand-in for MineFactory Reloaded's TextureFrameAnimFX: an animated block texture, a texture binder of the game.
package fizz.minefactoryreloaded;

import net.minecraft.class_336;

public class TextureFrameAnimFX extends class_336 {
    public TextureFrameAnimFX(int sprite) {
        super(sprite);
    }
}
