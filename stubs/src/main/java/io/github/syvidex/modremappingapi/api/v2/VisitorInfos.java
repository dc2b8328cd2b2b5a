// Stand-in for the mod remapping API's VisitorInfos (v2): records class-rewriting requests, here instantiation redirects (internal names).
package io.github.syvidex.modremappingapi.api.v2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class VisitorInfos {
    private final Map<String, String> instantiations = new LinkedHashMap<>();

    /** Every "new from(...)" in remapped mods becomes "new to(...)". */
    public void registerInstantiation(String from, String to) {
        instantiations.put(from, to);
    }

    public Map<String, String> getInstantiations() {
        return Collections.unmodifiableMap(instantiations);
    }
}
