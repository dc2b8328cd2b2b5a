// Stand-in for the mod remapping API's MappingsConfig (v2): which mappings namespace a context's mods are compiled against, and any extra mappings.
package io.github.syvidex.modremappingapi.api.v2;

import java.io.InputStream;
import java.util.function.Supplier;

public interface MappingsConfig {
    String getSourceNamespace();

    /** Extra mappings to read, or null for none. */
    Supplier<InputStream> getExtraMappings();
}
