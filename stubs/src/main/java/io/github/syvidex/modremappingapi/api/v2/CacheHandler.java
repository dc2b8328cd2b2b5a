// Stand-in for the mod remapping API's CacheHandler (v2): the host's cache of remapped jars, handed to init; no project file calls into it.
package io.github.syvidex.modremappingapi.api.v2;

public class CacheHandler {
}
