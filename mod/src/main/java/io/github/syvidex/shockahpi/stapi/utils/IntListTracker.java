package io.github.syvidex.shockahpi.stapi.utils;

import java.util.List;

import net.modificationstation.stationapi.api.registry.Registry;

/**
 * Keeps a list of raw ids in step with a registry's id remapping.
 */
public final class IntListTracker {
    private IntListTracker() {}

    /**
     * Each id the remap names is replaced in place; null entries and ids the remap does not name
     * stay.
     */
    public static void register(Registry<?> registry, List<Integer> list) {
        registry.addRemapListener(remap -> {
            for (int i = 0; i < list.size(); i++) {
                Integer id = list.get(i);
                if (id != null && remap.containsKey((int) id)) {
                    // Each entry is replaced at most once per remap. For example, with 1→2 and
                    // 2→3, an entry of 1 ends as 2, not 3.
                    list.set(i, remap.get((int) id));
                }
            }
        });
    }
}
