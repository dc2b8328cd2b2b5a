// Stand-in for StationAPI's BlockRegistry: the registry of blocks, raw id = block id.
package net.modificationstation.stationapi.api.registry;

import net.minecraft.class_17;
import net.modificationstation.stationapi.api.util.Identifier;

public final class BlockRegistry extends Registry<class_17> {
    public static final BlockRegistry INSTANCE = new BlockRegistry();

    private BlockRegistry() {
        super(new RegistryKey<>(Identifier.of("block")));
    }
}
