/*
 * Guards LWJGLRenderer.setCursor's call to Mouse.setNativeCursor so that LWJGL is only called when
 * the cursor being set is non-null.
 */
package io.github.syvidex.twl.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import de.matthiasmann.twl.renderer.lwjgl.LWJGLRenderer;

import org.lwjgl.input.Cursor;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(LWJGLRenderer.class)
public class LWJGLRendererMixin {

    @WrapOperation(
            method = "setCursor",
            at = @At(
                    value = "INVOKE",
                    target = "Lorg/lwjgl/input/Mouse;setNativeCursor(Lorg/lwjgl/input/Cursor;)Lorg/lwjgl/input/Cursor;"
            )
    )
    private Cursor patch$doNotSetCursorToNull(Cursor oldCursor, Operation<Cursor> original) {
        // oldCursor is the cursor passed to setNativeCursor; for null the call is skipped and null
        // is returned in place of the previous cursor.
        if (oldCursor != null) {
            return original.call(oldCursor);
        }

        return null;
    }
}
