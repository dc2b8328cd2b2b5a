// Stand-in for TWL's BitmapFont: a font drawn from an image; it draws nothing here.
package de.matthiasmann.twl.renderer.lwjgl;

public class BitmapFont {
}
