// Stand-in for the mod remapping API's ModRemapper (v2): a plug-in the remapping host calls at each step of remapping the jar mods of its context.
package io.github.syvidex.modremappingapi.api.v2;

import java.util.List;

import net.fabricmc.api.EnvType;

public interface ModRemapper {
    /** The context (family of mods) this remapper belongs to. */
    String getContextId();

    void init(CacheHandler cacheHandler);

    List<ModDiscovererConfig> getModDiscoverers();

    List<ModRemapper> collectSubRemappers(List<ModCandidate> candidates);

    MappingsConfig getMappingsConfig();

    List<RemappingFlags> getRemappingFlags();

    void afterRemapping();

    void afterAllRemappings();

    void addRemappingLibraries(List<RemapLibrary> libraries, EnvType environment);

    void registerAdditionalMappings(MappingBuilder mappingBuilder);

    void registerPreVisitors(VisitorInfos visitorInfos);

    void registerPostVisitors(VisitorInfos visitorInfos);
}
