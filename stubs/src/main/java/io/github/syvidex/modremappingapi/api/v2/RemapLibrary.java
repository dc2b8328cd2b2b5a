// Stand-in for the mod remapping API's RemapLibrary (v2): a library jar put on the remapping class path; no project file calls into it.
package io.github.syvidex.modremappingapi.api.v2;

public class RemapLibrary {
}
