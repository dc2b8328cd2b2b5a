// Stand-in for the game's dynamic texture (class_336): an animated texture bound to a sprite index.
package net.minecraft;

public class class_336 {
    /** The sprite index the texture animates. */
    public int sprite;

    public class_336(int sprite) {
        this.sprite = sprite;
    }
}
