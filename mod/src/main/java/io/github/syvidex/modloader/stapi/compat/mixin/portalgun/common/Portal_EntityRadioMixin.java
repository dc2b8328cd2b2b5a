/*
 * Makes Portal_EntityRadio implement ApronSpawnDataProvider; the mixin itself adds no fields or
 * methods.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import io.github.syvidex.modloader.stapi.common.ApronSpawnDataProvider;

import net.minecraft.Portal_EntityRadio;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Portal_EntityRadio.class)
public class Portal_EntityRadioMixin implements ApronSpawnDataProvider {
}
