// Stand-in for the mod remapping API's host: calls each ModRemapper's hooks in order and records what they ask for; no jar is remapped.
package io.github.syvidex.modremappingapi.impl;

import io.github.syvidex.modremappingapi.api.v2.CacheHandler;
import io.github.syvidex.modremappingapi.api.v2.MappingBuilder;
import io.github.syvidex.modremappingapi.api.v2.MappingsConfig;
import io.github.syvidex.modremappingapi.api.v2.ModCandidate;
import io.github.syvidex.modremappingapi.api.v2.ModDiscovererConfig;
import io.github.syvidex.modremappingapi.api.v2.ModRemapper;
import io.github.syvidex.modremappingapi.api.v2.RemapLibrary;
import io.github.syvidex.modremappingapi.api.v2.RemappingFlags;
import io.github.syvidex.modremappingapi.api.v2.VisitorInfos;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;

public final class RemapperHost {
    /**
     * What the remappers asked for: each remapper's context and mappings config, the libraries,
     * discoverers and flags, and the class visitors to run before and after remapping.
     */
    public record Result(Map<ModRemapper, String> contexts, Map<ModRemapper, MappingsConfig> mappingsConfigs,
                         List<ModDiscovererConfig> discoverers, List<RemappingFlags> flags, List<RemapLibrary> libraries,
                         VisitorInfos preVisitors, VisitorInfos postVisitors) {
    }

    private RemapperHost() {
    }

    /**
     * Runs each remapper (and the sub-remappers it collects) through its hooks: getContextId, init,
     * getModDiscoverers, collectSubRemappers, getMappingsConfig, getRemappingFlags,
     * addRemappingLibraries (client side), registerAdditionalMappings, registerPreVisitors,
     * registerPostVisitors, afterRemapping; then afterAllRemappings on every one of them.
     */
    public static Result run(List<? extends ModRemapper> remappers) {
        CacheHandler cache = new CacheHandler();
        MappingBuilder mappings = new MappingBuilder();
        List<ModCandidate> candidates = new ArrayList<>();
        Map<ModRemapper, String> contexts = new LinkedHashMap<>();
        Map<ModRemapper, MappingsConfig> mappingsConfigs = new LinkedHashMap<>();
        List<ModDiscovererConfig> discoverers = new ArrayList<>();
        List<RemappingFlags> flags = new ArrayList<>();
        List<RemapLibrary> libraries = new ArrayList<>();
        VisitorInfos preVisitors = new VisitorInfos();
        VisitorInfos postVisitors = new VisitorInfos();

        Deque<ModRemapper> queue = new ArrayDeque<>(remappers);
        List<ModRemapper> done = new ArrayList<>();
        while (!queue.isEmpty()) {
            ModRemapper remapper = queue.removeFirst();
            contexts.put(remapper, remapper.getContextId());
            remapper.init(cache);
            discoverers.addAll(remapper.getModDiscoverers());
            // candidates stays empty, so sub-remappers are collected without any discovered mods,
            // unlike the remapping API, which passes the jars it found.
            queue.addAll(remapper.collectSubRemappers(candidates));
            mappingsConfigs.put(remapper, remapper.getMappingsConfig());
            flags.addAll(remapper.getRemappingFlags());
            // Always the client side here, whatever side the game runs on.
            remapper.addRemappingLibraries(libraries, EnvType.CLIENT);
            remapper.registerAdditionalMappings(mappings);
            remapper.registerPreVisitors(preVisitors);
            remapper.registerPostVisitors(postVisitors);
            remapper.afterRemapping();
            done.add(remapper);
        }
        for (ModRemapper remapper : done) {
            remapper.afterAllRemappings();
        }
        return new Result(contexts, mappingsConfigs, discoverers, flags, libraries, preVisitors, postVisitors);
    }
}
