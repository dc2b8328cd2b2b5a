// Stand-in for TWL's LWJGLRenderer: the renderer that textures and fonts belong to; it draws nothing here.
package de.matthiasmann.twl.renderer.lwjgl;

public class LWJGLRenderer {
}
