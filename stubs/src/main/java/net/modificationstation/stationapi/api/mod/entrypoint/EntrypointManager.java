// Stand-in for StationAPI's EntrypointManager: keeps each entrypoint's private lookup so the event bus can call its private listeners.
package net.modificationstation.stationapi.api.mod.entrypoint;

import java.lang.invoke.MethodHandles;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public final class EntrypointManager {
    private static final Map<Class<?>, MethodHandles.Lookup> LOOKUPS = new ConcurrentHashMap<>();

    private EntrypointManager() {
    }

    /** Stores the lookup under the class it was made in. */
    public static void registerLookup(MethodHandles.Lookup lookup) {
        LOOKUPS.put(lookup.lookupClass(), lookup);
    }

    /** The lookup a class registered, for the host that invokes its listeners. */
    public static Optional<MethodHandles.Lookup> getLookup(Class<?> type) {
        return Optional.ofNullable(LOOKUPS.get(type));
    }
}
