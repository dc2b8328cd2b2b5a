/*
 * Makes Portal_EntityAPG implement ApronSpawnDataProvider; the mixin itself adds no fields or
 * methods.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common;

import io.github.syvidex.modloader.stapi.common.ApronSpawnDataProvider;

import net.minecraft.Portal_EntityAPG;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(Portal_EntityAPG.class)
public class Portal_EntityAPGMixin implements ApronSpawnDataProvider {
}
