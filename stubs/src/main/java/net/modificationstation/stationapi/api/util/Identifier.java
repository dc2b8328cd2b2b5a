// Stand-in for StationAPI's Identifier: a namespace and a path, parsed from "ns:path" and compared by value.
package net.modificationstation.stationapi.api.util;

import java.util.Objects;

public final class Identifier {
    public final Namespace namespace;
    public final String path;

    private Identifier(Namespace namespace, String path) {
        this.namespace = Objects.requireNonNull(namespace, "namespace");
        this.path = Objects.requireNonNull(path, "path");
    }

    /** Parses "ns:path"; a string without a namespace gets "minecraft". */
    public static Identifier of(String id) {
        int colon = id.indexOf(':');
        if (colon < 0) return new Identifier(Namespace.MINECRAFT, id);
        String namespace = id.substring(0, colon);
        return new Identifier(namespace.isEmpty() ? Namespace.MINECRAFT : Namespace.of(namespace), id.substring(colon + 1));
    }

    public static Identifier of(Namespace namespace, String path) {
        return new Identifier(namespace, path);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof Identifier other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
