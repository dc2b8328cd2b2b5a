// Stand-in for StationAPI's RegistryKey: names a registry; tag keys refer to their registry through it.
package net.modificationstation.stationapi.api.registry;

import net.modificationstation.stationapi.api.util.Identifier;

/** T is the type of the registry's entries. */
public record RegistryKey<T>(Identifier id) {
    @Override
    public String toString() {
        return "RegistryKey[" + id + "]";
    }
}
