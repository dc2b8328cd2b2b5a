// Stand-in for StationAPI's Int2ObjectMapTracker: keeps an id-keyed map and rewrites its keys whenever the registry remaps ids.
package net.modificationstation.stationapi.api.registry.sync.trackers;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.modificationstation.stationapi.api.registry.Registry;

public final class Int2ObjectMapTracker {
    private static final Map<String, Int2ObjectMap<?>> TRACKED = new ConcurrentHashMap<>();

    private Int2ObjectMapTracker() {
    }

    /**
     * From now on, when the registry remaps, each key the remap names moves to its new id. Keys it does not
     * name stay, unless removeUnmapped is set, which drops them.
     */
    public static <V> void register(Registry<?> registry, String name, Int2ObjectMap<V> map, boolean removeUnmapped) {
        TRACKED.put(name, map);
        registry.addRemapListener(oldToNew -> remapKeys(map, oldToNew, removeUnmapped));
    }

    private static <V> void remapKeys(Int2ObjectMap<V> map, Int2IntMap oldToNew, boolean removeUnmapped) {
        Int2ObjectMap<V> remapped = new Int2ObjectOpenHashMap<>();
        // Unnamed keys first, so a moved key wins over one that stayed on the same id.
        if (!removeUnmapped)
            for (Int2ObjectMap.Entry<V> entry : map.int2ObjectEntrySet())
                if (!oldToNew.containsKey(entry.getIntKey())) remapped.put(entry.getIntKey(), entry.getValue());
        for (Int2ObjectMap.Entry<V> entry : map.int2ObjectEntrySet())
            if (oldToNew.containsKey(entry.getIntKey())) remapped.put(oldToNew.get(entry.getIntKey()), entry.getValue());
        map.clear();
        map.putAll(remapped);
    }
}
