// Stand-in for StationAPI's TagKey: a tag's name within a registry, compared by value.
package net.modificationstation.stationapi.api.tag;

import net.modificationstation.stationapi.api.registry.RegistryKey;
import net.modificationstation.stationapi.api.util.Identifier;

public record TagKey<T>(RegistryKey<T> registry, Identifier id) {
    public static <T> TagKey<T> of(RegistryKey<T> registry, Identifier id) {
        return new TagKey<>(registry, id);
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.id() + " / " + id + "]";
    }
}
