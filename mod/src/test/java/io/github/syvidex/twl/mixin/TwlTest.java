/*
 * Checks the TWL texture, renderer and bitmap-font handlers by calling them through Handlers.call.
 * fix$captureBuffer converts the source pixels into a new buffer and hands it out through a
 * LocalRef, which the glTexImage2D, glTexSubImage2D and setData handlers then pass on in place of
 * the source data. Ref is a minimal LocalRef that holds that buffer between calls.
 */
package io.github.syvidex.twl.mixin;

import static io.github.syvidex.Handlers.call;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.opengl.GL11.GL_RGB;
import static org.lwjgl.opengl.GL11.GL_RGBA;
import static org.lwjgl.opengl.GL11.GL_RGBA8;
import static org.lwjgl.opengl.GL11.GL_TEXTURE_2D;
import static org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import de.matthiasmann.twl.renderer.lwjgl.LWJGLTexture.Filter;
import de.matthiasmann.twl.renderer.lwjgl.LWJGLTexture.Format;
import java.net.URL;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Cursor;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class TwlTest {
    static class Ref<T> implements LocalRef<T> {
        T v;
        public T get() { return v; }
        public void set(T x) { v = x; }
    }

    static final LWJGLTextureMixin TEX = new LWJGLTextureMixin();
    /**
     * Fails the test if a handler runs the wrapped original.
     */
    static final Operation<Object> FAIL = a -> fail("called");

    /**
     * Captures a w-by-h image with NEAREST filtering and returns the ref holding the converted
     * buffer.
     */
    static Ref<ByteBuffer> capture(int w, int h, ByteBuffer src, Format f) {
        Ref<ByteBuffer> ref = new Ref<>();
        call(TEX, "fix$captureBuffer", null, w, h, src, f, Filter.NEAREST, new CallbackInfo("<init>", false), ref);
        return ref;
    }

    @Test
    void J31_twl() {
        // Indexed by Format ordinal; -1 is byte 255. ALPHA becomes white with the given alpha, RGB
        // gets alpha 255, BGRA swaps red and blue, and ABGR reverses each pixel.
        String[] want = {"-1,-1,-1,1,-1,-1,-1,2", "1,1,1,-1,2,2,2,-1", "1,1,1,2,3,3,3,4", "1,2,3,-1,4,5,6,-1",
            "1,2,3,-1,4,5,6,-1", "1,2,3,4,5,6,7,8", "3,2,1,4,7,6,5,8", "4,3,2,1,8,7,6,5"};
        for (Format f : Format.values()) {
            ByteBuffer src = ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5, 6, 7, 8});
            // Position 3 is set so that RGBA returning all eight bytes shows conversion reads from
            // the buffer's start.
            src.position(3);
            ByteBuffer out = capture(1, 2, src, f).get();
            // The output is a direct buffer of exactly 1 × 2 RGBA pixels, i.e. 8 bytes.
            assertTrue(out.isDirect());
            byte[] b = new byte[8];
            out.get(b);
            assertFalse(out.hasRemaining());
            StringBuilder s = new StringBuilder();
            for (byte x : b) s.append(s.length() > 0 ? "," : "").append(x);
            assertEquals(want[f.ordinal()], s.toString(), f.name());
        }
        // A null cursor returns null without running the original.
        assertNull(call(new LWJGLRendererMixin(), "patch$doNotSetCursorToNull", null, FAIL));
    }

    @Test
    void uploadsConvertedBuffer() throws Exception {
        ByteBuffer src = ByteBuffer.wrap(new byte[] {1, 2, 3});
        Ref<ByteBuffer> ref = capture(1, 1, src, Format.RGB);
        Object[][] got = new Object[1][];
        Operation<Object> op = a -> got[0] = a;
        call(TEX, "fix$glTexImage2D", GL_TEXTURE_2D, 0, GL_RGB, 1, 1, 0, GL_RGB, GL_UNSIGNED_BYTE, src, op, ref);
        // An RGB upload becomes RGBA8 storage with RGBA data taken from the captured buffer.
        assertArrayEquals(new Object[] {GL_TEXTURE_2D, 0, GL_RGBA8, 1, 1, 0, GL_RGBA, GL_UNSIGNED_BYTE, ref.get()}, got[0]);
        call(TEX, "fix$glTexImage2D", GL_TEXTURE_2D, 0, GL_RGB, 1, 1, 0, GL_RGB, GL_UNSIGNED_BYTE, null, op, ref);
        // Null pixel data stays null.
        assertNull(got[0][8]);
        call(TEX, "fix$glTexSubImage2D", GL_TEXTURE_2D, 0, 0, 0, 1, 1, GL_RGB, GL_UNSIGNED_BYTE, null, op, ref);
        assertArrayEquals(new Object[] {GL_TEXTURE_2D, 0, 0, 0, 1, 1, GL_RGBA, GL_UNSIGNED_BYTE, ref.get()}, got[0]);
        call(TEX, "fix$setData", null, src, op, ref);
        assertSame(ref.get(), got[0][1]);
        // The format is reported as RGBA to match the converted data.
        call(TEX, "fix$setFormat", null, Format.RGB, op);
        assertSame(Format.RGBA, got[0][1]);
        // Four bytes cannot fill a 1 × 2 RGBA image, which needs eight.
        assertThrows(BufferUnderflowException.class, () -> capture(1, 2, ByteBuffer.wrap(new byte[4]), Format.RGBA));
        var f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        // Builds a Cursor without running its constructor, so a non-null cursor can be passed to
        // the original.
        Cursor c = (Cursor) ((sun.misc.Unsafe) f.get(null)).allocateInstance(Cursor.class);
        assertSame(c, call(new LWJGLRendererMixin(), "patch$doNotSetCursorToNull", c, (Operation<Cursor>) a -> (Cursor) a[0]));
    }

    @Test
    void fontsFromClassPath() throws Exception {
        BitmapFontMixin m = new BitmapFontMixin();
        // The font file is resolved on the class path, ignoring the base URL.
        URL u = call(m, "fix$fontURL", new URL("http://example.invalid/fonts/"), "io/github/syvidex/twl/mixin/TwlTest.class", FAIL);
        assertEquals(TwlTest.class.getResource("TwlTest.class"), u);
        // A name missing from the class path yields null without running the original.
        assertNull(call(m, "fix$fontURL", null, "no/such.fnt", FAIL));
    }
}
