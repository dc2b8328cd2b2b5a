/*
 * Plugs into the mod-remapping API as the remapper for the "modloader" context. It supplies Apron
 * mappings and adds nothing else: no discoverers, sub-remappers, flags, libraries, extra mappings
 * or visitors, and its init and after-remapping hooks are empty. Its one active step runs once all
 * remappings have finished, when it registers the compat mixin configuration.
 */
package io.github.syvidex.modloader.stapi.compat;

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

import org.spongepowered.asm.mixin.Mixins;

public class MLStAPICompatMain implements ModRemapper {
    @Override
    public String getContextId() {
        return "modloader";
    }

    @Override
    public void init(CacheHandler cacheHandler) {

    }

    @Override
    public List<ModDiscovererConfig> getModDiscoverers() {
        // List.of() returns an immutable empty list, so callers can read it but never add to it.
        return List.of();
    }

    @Override
    public List<ModRemapper> collectSubRemappers(List<ModCandidate> list) {
        return List.of();
    }

    @Override
    public MappingsConfig getMappingsConfig() {
        // A new config object is built on each call; nothing is cached here.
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
        // Runs only after all remapping passes finish, so the configuration is added once per run
        // rather than once per remapped mod.
        Mixins.addConfiguration("modloader-stapi-compat.mixins.json");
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

    @Override
    public void registerPostVisitors(VisitorInfos visitorInfos) {

    }
}
