// Stand-in for the mod remapping API's ModCandidate (v2): a jar mod found for remapping; no project file calls into it.
package io.github.syvidex.modremappingapi.api.v2;

public class ModCandidate {
}
