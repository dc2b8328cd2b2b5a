/*
 * Makes LWJGLTexture's constructor upload and keep its pixels as 8-bit RGBA. A hook at the
 * constructor's texWidth comparison converts the incoming buffer with toRGBA and stores it in a
 * shared local. Wrappers around glTexImage2D, glTexSubImage2D and the texData write then
 * substitute that buffer, while the GL format arguments and the texDataFmt write are pinned to
 * RGBA. The capture must run before those calls in the constructor, or they would read an empty
 * shared ref.
 */
package io.github.syvidex.twl.mixin;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Share;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;

import de.matthiasmann.twl.renderer.lwjgl.LWJGLRenderer;
import de.matthiasmann.twl.renderer.lwjgl.LWJGLTexture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LWJGLTexture.class)
public class LWJGLTextureMixin {

    /**
     * Runs where the constructor evaluates this.texWidth == ..., and receives the constructor's
     * arguments; the "buffer" share is a local of that one constructor call, so each texture's
     * converted data stays separate.
     */
    @Inject(
            method = "<init>",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definition(id = "texWidth", field ="Lde/matthiasmann/twl/renderer/lwjgl/LWJGLTexture;texWidth:I")
    @Expression("this.texWidth == ?")
    private void fix$captureBuffer(
            LWJGLRenderer renderer, int width, int height, ByteBuffer buf, LWJGLTexture.Format format, LWJGLTexture.Filter filter,
            CallbackInfo ci,
            @Share("buffer") LocalRef<ByteBuffer> bufferRef

    ) {
        bufferRef.set(toRGBA(buf, width, height, format));
    }


    // Always upload as GL_RGBA8 / GL_RGBA from the converted buffer
    @WrapOperation(
            method = "<init>",
            at = @At(
                    value = "INVOKE",
                    target = "Lorg/lwjgl/opengl/GL11;glTexImage2D(IIIIIIIILjava/nio/ByteBuffer;)V"
            )
    )
    private void fix$glTexImage2D(
            int target, int level, int internalformat,
            int width, int height, int border,
            int format, int type, ByteBuffer pixels,
            Operation<Void> original,
            @Share("buffer") LocalRef<ByteBuffer> bufferRef
    ) {
        // A null pixels argument stays null so a texture allocated without data is still uploaded
        // empty.
        original.call(target, level, GL11.GL_RGBA8, width, height, border, GL11.GL_RGBA, type, pixels == null ? null : bufferRef.get());
    }

    /**
     * Sub-image uploads also take the converted buffer with format GL_RGBA; unlike the
     * glTexImage2D wrapper, the pixels argument is replaced whatever its value.
     */
    @WrapOperation(
            method = "<init>",
            at = @At(
                    value = "INVOKE",
                    target = "Lorg/lwjgl/opengl/GL11;glTexSubImage2D(IIIIIIIILjava/nio/ByteBuffer;)V"
            )
    )
    private void fix$glTexSubImage2D(
            int target, int level,
            int xoffset, int yoffset,
            int width, int height,
            int format, int type, ByteBuffer pixels,
            Operation<Void> original,
            @Share("buffer") LocalRef<ByteBuffer> bufferRef
    ) {
        original.call(target, level, xoffset, yoffset, width, height, GL11.GL_RGBA, type, bufferRef.get());
    }

    /**
     * The retained texData is the converted RGBA buffer rather than the caller's, so it matches
     * the texDataFmt value forced below.
     */
    @WrapOperation(
            method = "<init>",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definition(id = "texData", field ="Lde/matthiasmann/twl/renderer/lwjgl/LWJGLTexture;texData:Ljava/nio/ByteBuffer;")
    @Expression("this.texData = ?")
    private void fix$setData(
            LWJGLTexture instance, ByteBuffer value,
            Operation<Void> original,
            @Share("buffer") LocalRef<ByteBuffer> bufferRef
    ) {
        original.call(instance, bufferRef.get());
    }

    @WrapOperation(
            method = "<init>",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definition(id = "texDataFmt", field ="Lde/matthiasmann/twl/renderer/lwjgl/LWJGLTexture;texDataFmt:Lde/matthiasmann/twl/renderer/lwjgl/LWJGLTexture$Format;")
    @Expression("this.texDataFmt = ?")
    private void fix$setFormat(
            LWJGLTexture instance, LWJGLTexture.Format value,
            Operation<Void> original
    ) {
        // The recorded format is always RGBA, matching the four bytes per pixel that toRGBA
        // produces.
        original.call(instance, LWJGLTexture.Format.RGBA);
    }

    /**
     * Reads width*height pixels from src using the byte layout that format selects, and writes
     * each one as R, G, B, A into a new direct buffer, which is returned flipped and ready for
     * reading.
     */
    private static ByteBuffer toRGBA(
            ByteBuffer src,
            int width,
            int height,
            LWJGLTexture.Format format
    ) {
        // Reading starts at index 0 wherever the caller left the position; the limit is unchanged,
        // so a fixed-layout case throws BufferUnderflowException if src is short.
        src.rewind();

        // Four bytes per output pixel, so a 2x3 texture gets 24 bytes. Native order has no effect
        // on the single-byte puts below.
        ByteBuffer rgba = ByteBuffer
                .allocateDirect(width * height * 4)
                .order(ByteOrder.nativeOrder());

        switch (format) {

            // --------------------
            // RGBA (passthrough)
            // --------------------
            case RGBA:
                // Copying into the fresh buffer means texData no longer shares storage with the
                // caller's buffer.
                for (int i = 0; i < width * height; i++) {
                    byte r = src.get();
                    byte g = src.get();
                    byte b = src.get();
                    byte a = src.get();
                    rgba.put(r).put(g).put(b).put(a);
                }
                break;

            // --------------------
            // ABGR → RGBA
            // --------------------
            case ABGR:
                for (int i = 0; i < width * height; i++) {
                    byte a = src.get();
                    byte b = src.get();
                    byte g = src.get();
                    byte r = src.get();
                    rgba.put(r).put(g).put(b).put(a);
                }
                break;

            // --------------------
            // BGRA → RGBA
            // --------------------
            case BGRA:
                for (int i = 0; i < width * height; i++) {
                    byte b = src.get();
                    byte g = src.get();
                    byte r = src.get();
                    byte a = src.get();
                    rgba.put(r).put(g).put(b).put(a);
                }
                break;

            // --------------------
            // RGB → RGBA
            // --------------------
            case RGB:
            // RGB_SMALL is read exactly like RGB, three bytes per pixel, with alpha set to 0xFF: a
            // 2x2 texture consumes 12 source bytes and writes 16.
            case RGB_SMALL:
                for (int i = 0; i < width * height; i++) {
                    byte r = src.get();
                    byte g = src.get();
                    byte b = src.get();
                    rgba.put(r).put(g).put(b).put((byte) 0xFF);
                }
                break;

            // --------------------
            // ALPHA (A → RGBA)
            // --------------------
            case ALPHA:
                for (int i = 0; i < width * height; i++) {
                    byte a = src.get();
                    // The colour channels become 0xFF and only alpha comes from src, so a source
                    // byte 0x80 becomes FF FF FF 80.
                    rgba.put((byte) 0xFF)
                            .put((byte) 0xFF)
                            .put((byte) 0xFF)
                            .put(a);
                }
                break;

            // --------------------
            // LUMINANCE (L → RGBA)
            // --------------------
            case LUMINANCE:
                for (int i = 0; i < width * height; i++) {
                    byte l = src.get();
                    // The grey value fills all three colour channels and alpha is opaque, so 0x40
                    // becomes 40 40 40 FF.
                    rgba.put(l)
                            .put(l)
                            .put(l)
                            .put((byte) 0xFF);
                }
                break;

            // --------------------
            // LUMINANCE_ALPHA → RGBA
            // --------------------
            case LUMINANCE_ALPHA:
                for (int i = 0; i < width * height; i++) {
                    byte l = src.get();
                    byte a = src.get();
                    rgba.put(l).put(l).put(l).put(a);
                }
                break;

            // --------------------
            // Other formats: read what is left, pad missing bytes
            // --------------------
            default:
                for (int i = 0; i < width * height; i++) {

                    // Each read checks remaining, so this case never underflows. With 6 bytes left
                    // for 2 pixels, the first pixel takes 4, the second gets red and green, blue 0
                    // and alpha 0xFF, and any later pixels are black and opaque.
                    byte r = src.remaining() >= 1 ? src.get() : 0;
                    byte g = src.remaining() >= 1 ? src.get() : 0;
                    byte b = src.remaining() >= 1 ? src.get() : 0;
                    byte a = src.remaining() >= 1 ? src.get() : (byte) 0xFF;

                    rgba.put(r).put(g).put(b).put(a);
                }
                break;
        }

        // Flip sets the limit to the bytes written and the position to 0; without it the buffer
        // would appear empty to the GL upload.
        rgba.flip();
        return rgba;
    }

}
