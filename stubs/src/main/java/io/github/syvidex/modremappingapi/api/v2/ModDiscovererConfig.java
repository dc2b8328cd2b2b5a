// Stand-in for the mod remapping API's ModDiscovererConfig (v2): where a remapper looks for its mods; no project file calls into it.
package io.github.syvidex.modremappingapi.api.v2;

public class ModDiscovererConfig {
}
