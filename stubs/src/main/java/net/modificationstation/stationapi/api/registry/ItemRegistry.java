// Stand-in for StationAPI's ItemRegistry: the registry of items, raw id = item id.
package net.modificationstation.stationapi.api.registry;

import net.minecraft.class_124;
import net.modificationstation.stationapi.api.util.Identifier;

public final class ItemRegistry extends Registry<class_124> {
    public static final ItemRegistry INSTANCE = new ItemRegistry();

    private ItemRegistry() {
        super(new RegistryKey<>(Identifier.of("item")));
    }
}
