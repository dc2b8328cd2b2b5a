/*
 * Exposes one class_428 value through a stationapi-prefixed accessor.
 */
package io.github.syvidex.forge.stapi.compat.extensions.nethercraft;

import net.minecraft.class_428;

public interface EnumCustomToolMaterialExtension {
    class_428 stationapi$getToolMaterial();
}
