// Stand-in for TWL's LWJGLTexture: a texture made from pixel data, holding its size, data and data format (no OpenGL upload).
package de.matthiasmann.twl.renderer.lwjgl;

import java.nio.ByteBuffer;

public class LWJGLTexture {
    /** Pixel layouts of the source data. */
    public enum Format {
        ALPHA,
        LUMINANCE,
        LUMINANCE_ALPHA,
        RGB,
        RGB_SMALL,
        RGBA,
        BGRA,
        ABGR
    }

    /** Texture sampling filters. */
    public enum Filter {
        NEAREST,
        LINEAR
    }

    private final LWJGLRenderer renderer;
    private final int width;
    private final int height;
    private final int texWidth;
    private final int texHeight;
    private final Filter filter;
    private ByteBuffer texData;
    private Format texDataFmt;

    public LWJGLTexture(LWJGLRenderer renderer, int width, int height, ByteBuffer buf, Format format, Filter filter) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        this.filter = filter;
        // The texture is sized up to powers of two; smaller images fill its top-left corner.
        this.texWidth = powerOfTwo(width);
        this.texHeight = powerOfTwo(height);
        this.texData = buf;
        this.texDataFmt = format;
    }

    private static int powerOfTwo(int size) {
        int result = 1;
        while (result < size) {
            result <<= 1;
        }
        return result;
    }
}
