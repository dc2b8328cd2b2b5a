package io.github.syvidex.modloader.remapper;

import io.github.syvidex.modremappingapi.api.v2.MappingsConfig;

import java.io.InputStream;
import java.util.function.Supplier;

/**
 * Mappings for ModLoader mods: they are compiled against the game's obfuscated names, which the
 * game's own mappings already cover.
 */
public class ApronMappingsConfig implements MappingsConfig {
    @Override
    public String getSourceNamespace() {
        // ModLoader mod classes refer to the game's names in this namespace, so remapping starts
        // from it.
        return "official";
    }

    /**
     * No mappings beyond the game's own.
     */
    @Override
    public Supplier<InputStream> getExtraMappings() {
        return null;
    }
}
