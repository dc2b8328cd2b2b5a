/*
 * Replaces each new URL(context, spec) in BitmapFont's constructors with a classpath lookup of
 * spec, so font resources are found without the context URL.
 */
package io.github.syvidex.twl.mixin;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import de.matthiasmann.twl.renderer.lwjgl.BitmapFont;

import java.net.URL;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BitmapFont.class)
public class BitmapFontMixin {

    // Resolve font resources from the classpath instead of relative to the context URL
    @WrapOperation(
            method = "<init>*",
            at = @At(
                    value = "MIXINEXTRAS:EXPRESSION"
            )
    )
    @Definition(id = "URL", type = URL.class)
    @Expression("new URL(?, ?)")
    private URL fix$fontURL(URL context, String spec, Operation<URL> original) {
        // The leading slash anchors the lookup at the classpath root, so spec "font.png" becomes
        // "/font.png"; getResource returns null if nothing is found.
        return this.getClass().getResource("/" + spec);
    }
}
