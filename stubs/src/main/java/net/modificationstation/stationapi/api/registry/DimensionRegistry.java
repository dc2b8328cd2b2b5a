// Stand-in for StationAPI's DimensionRegistry: dimensions by identifier and by legacy (raw) dimension number.
package net.modificationstation.stationapi.api.registry;

import java.util.Optional;
import java.util.OptionalInt;

import net.modificationstation.stationapi.api.util.Identifier;

public final class DimensionRegistry extends Registry<DimensionContainer<?>> {
    public static final DimensionRegistry INSTANCE = new DimensionRegistry();

    private DimensionRegistry() {
        super(new RegistryKey<>(Identifier.of("dimension")));
    }

    public Optional<DimensionContainer<?>> getByLegacyId(int legacyId) {
        return getByRawId(legacyId);
    }

    public Optional<Identifier> getIdByLegacyId(int legacyId) {
        return getByRawId(legacyId).map(this::getId);
    }

    public OptionalInt getLegacyId(Identifier id) {
        DimensionContainer<?> container = get(id);
        return container == null ? OptionalInt.empty() : getRawId(container);
    }
}
