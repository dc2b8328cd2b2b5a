// Stand-in for the mod remapping API's MappingBuilder (v2): where a remapper adds extra mappings; no project file calls into it.
package io.github.syvidex.modremappingapi.api.v2;

public class MappingBuilder {
}
