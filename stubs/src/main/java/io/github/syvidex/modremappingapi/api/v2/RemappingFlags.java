// Stand-in for the mod remapping API's RemappingFlags (v2): options a remapper can ask for; the project asks for none.
package io.github.syvidex.modremappingapi.api.v2;

public enum RemappingFlags {
}
