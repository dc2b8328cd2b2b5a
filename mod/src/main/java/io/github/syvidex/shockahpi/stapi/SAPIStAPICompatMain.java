/*
 * Hooks ShockAhPI into the mod remapping API as a remapper in the "modloader" context. Most
 * callbacks are empty or return empty lists. The working parts are the Apron mappings config and a
 * post-visitor that rewrites constructions of class_43 into constructions of StationAPI's
 * FlattenedChunk.
 */
package io.github.syvidex.shockahpi.stapi;

import io.github.syvidex.modloader.remapper.ApronMappingsConfig;
import io.github.syvidex.modremappingapi.api.v2.CacheHandler;
import io.github.syvidex.modremappingapi.api.v2.MappingBuilder;
import io.github.syvidex.modremappingapi.api.v2.MappingsConfig;
import io.github.syvidex.modremappingapi.api.v2.ModCandidate;
import io.github.syvidex.modremappingapi.api.v2.ModDiscovererConfig;
import io.github.syvidex.modremappingapi.api.v2.ModRemapper;
import io.github.syvidex.modremappingapi.api.v2.RemapLibrary;
import io.github.syvidex.modremappingapi.api.v2.RemappingFlags;
import io.github.syvidex.modremappingapi.api.v2.VisitorInfos;

import java.util.List;

import net.fabricmc.api.EnvType;

public class SAPIStAPICompatMain implements ModRemapper {
	@Override
	public String getContextId() {
		// The returned id selects which remapping context these hooks join.
		return "modloader";
	}

	@Override
	public void init(CacheHandler cacheHandler) {

	}

	@Override
	public List<ModDiscovererConfig> getModDiscoverers() {
		return List.of();
	}

	@Override
	public List<ModRemapper> collectSubRemappers(List<ModCandidate> modCandidates) {
		return List.of();
	}

	@Override
	public MappingsConfig getMappingsConfig() {
		// Names in this context are resolved with the Apron mappings config.
		return new ApronMappingsConfig();
	}

	@Override
	public List<RemappingFlags> getRemappingFlags() {
		return List.of();
	}

	@Override
	public void afterRemapping() {

	}

	@Override
	public void afterAllRemappings() {

	}

	@Override
	public void addRemappingLibraries(List<RemapLibrary> list, EnvType envType) {

	}

	@Override
	public void registerAdditionalMappings(MappingBuilder mappingBuilder) {

	}

	@Override
	public void registerPreVisitors(VisitorInfos visitorInfos) {

	}

	/**
	 * Rewritten constructor calls need a FlattenedChunk constructor with matching arguments;
	 * FlattenedChunkMixin adds one that takes a world, a tile array and the chunk x and z.
	 */
	@Override
	public void registerPostVisitors(VisitorInfos visitorInfos) {
		// Vanilla chunk instantiations are redirected to StationAPI's flattened chunk
		visitorInfos.registerInstantiation("net/minecraft/class_43", "net/modificationstation/stationapi/impl/world/chunk/FlattenedChunk");
	}
}
