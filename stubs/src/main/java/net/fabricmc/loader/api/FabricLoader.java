// Stand-in for Fabric Loader's FabricLoader: the loader singleton that knows which mods are loaded.
package net.fabricmc.loader.api;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Set<String> loadedMods = ConcurrentHashMap.newKeySet();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Only ids given to addLoadedMod count, unlike Fabric Loader, which reads mod metadata.
     */
    public boolean isModLoaded(String modId) {
        return loadedMods.contains(modId);
    }

    /** Called by the host for each mod it loads. */
    public void addLoadedMod(String modId) {
        loadedMods.add(modId);
    }
}
