// Stand-in for StationAPI's DimensionContainer: holds the factory that makes a dimension's world provider.
package net.modificationstation.stationapi.api.registry;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.class_50;

public final class DimensionContainer<T extends class_50> {
    public final Supplier<T> factory;

    public DimensionContainer(Supplier<T> factory) {
        this.factory = Objects.requireNonNull(factory, "factory");
    }
}
