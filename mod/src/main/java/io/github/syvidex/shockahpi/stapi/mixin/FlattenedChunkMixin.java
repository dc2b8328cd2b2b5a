/*
 * Adds a constructor to StationAPI's FlattenedChunk that takes a legacy tile array. It delegates
 * to the world-and-coordinates constructor, keeps the array, and converts it with fromLegacy when
 * populateHeightMapOnly starts.
 */
package io.github.syvidex.shockahpi.stapi.mixin;

import fr.catcore.cursedmixinextensions.annotations.NewConstructor;
import fr.catcore.cursedmixinextensions.annotations.ShadowConstructor;

import net.minecraft.class_18;
import net.modificationstation.stationapi.impl.world.chunk.FlattenedChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FlattenedChunk.class)
public abstract class FlattenedChunkMixin {
	@Shadow
	public abstract void fromLegacy(byte[] blockstates);

	@ShadowConstructor
	public abstract void ctr(class_18 world, int x, int z);

	@Unique
	private byte[] sapi$cachedTiles;

	@NewConstructor
	public void ctr(class_18 world, byte[] tiles, int x, int z) {
		// The existing constructor runs first, so the chunk is fully set up before the tiles are
		// cached.
		ctr(world, x, z);
		sapi$cachedTiles = tiles;
	}

	@Inject(method = "populateHeightMapOnly", at = @At("HEAD"))
	private void sapi$updateTiles(CallbackInfo ci) {
		// The field is null for chunks made through other constructors, and those skip conversion.
		if (sapi$cachedTiles != null) {
			fromLegacy(sapi$cachedTiles);
		}
	}
}
