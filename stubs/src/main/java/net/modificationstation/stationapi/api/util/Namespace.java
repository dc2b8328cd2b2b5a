// Stand-in for StationAPI's Namespace: an interned mod namespace that makes identifiers and loggers.
package net.modificationstation.stationapi.api.util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class Namespace {
    private static final ConcurrentMap<String, Namespace> NAMESPACES = new ConcurrentHashMap<>();

    /** The namespace a bare path belongs to. */
    public static final Namespace MINECRAFT = of("minecraft");

    private final String name;

    private Namespace(String name) {
        this.name = name;
    }

    /** One instance per name. */
    public static Namespace of(String name) {
        if (name == null || name.isEmpty()) throw new IllegalArgumentException("A namespace needs a name");
        return NAMESPACES.computeIfAbsent(name, Namespace::new);
    }

    public Identifier id(String path) {
        return Identifier.of(this, path);
    }

    public Logger getLogger() {
        return LogManager.getLogger(name);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Namespace other && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
