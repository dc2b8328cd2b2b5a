package io.github.syvidex.modloader.config;

import io.github.syvidex.modloader.config.entry.BaseConfigEntry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The config of one ModLoader mod, with the configs of all mods kept by mod name.
 */
public class MLModConfig {
    /**
     * Shared by every mod. Iteration follows the order names were first registered, and
     * registering a name again keeps its place.
     */
    private static final Map<String, MLModConfig> CONFIGS = new LinkedHashMap<>();

    private final String modName;
    /**
     * Keyed by entry key. A replaced entry keeps the position its key first had.
     */
    private final Map<String, BaseConfigEntry<?>> entries = new LinkedHashMap<>();

    public MLModConfig(String modName) {
        this.modName = modName;
    }

    /**
     * The config registered for that mod, or null when there is none.
     */
    public static MLModConfig getConfig(String modName) {
        return CONFIGS.get(modName);
    }

    /**
     * Stores the config under its mod name, replacing any config registered there before.
     */
    public static void register(MLModConfig config) {
        CONFIGS.put(config.modName, config);
    }

    /**
     * Adds the entry under its key, replacing any entry with the same key.
     */
    public MLModConfig addEntry(BaseConfigEntry<?> entry) {
        entries.put(entry.getKey(), entry);
        // Returns this so several entries can be added in one chain.
        return this;
    }

    public boolean hasEntry(String key) {
        return entries.containsKey(key);
    }

    /**
     * The entry under that key, or null. The caller names the value type; an entry holding
     * another type fails when its value is read as that type.
     */
    @SuppressWarnings("unchecked")
    public <T> BaseConfigEntry<T> getEntry(String key) {
        // A missing key gives null whatever T the caller names. The unchecked cast itself never
        // fails.
        return (BaseConfigEntry<T>) entries.get(key);
    }
}
