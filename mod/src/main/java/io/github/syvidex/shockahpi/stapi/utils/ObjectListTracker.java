package io.github.syvidex.shockahpi.stapi.utils;

import java.util.List;
import java.util.function.ObjIntConsumer;
import java.util.function.ToIntFunction;

import net.modificationstation.stationapi.api.registry.Registry;

/**
 * Keeps the ids held by a list's elements in step with a registry's id remapping.
 */
public final class ObjectListTracker {
    private ObjectListTracker() {}

    /**
     * The list is read at each remap, so elements added after registering are remapped too. Ids the
     * remap does not name stay as they are.
     */
    public static <T> void register(Registry<?> registry, List<T> list, ToIntFunction<T> idGetter, ObjIntConsumer<T> idSetter) {
        registry.addRemapListener(remap -> {
            // Every element is read, including ones added after registering. The list must not
            // change size while a remap runs.
            for (T element : list) {
                int id = idGetter.applyAsInt(element);
                if (remap.containsKey(id)) {
                    // Each element is updated at most once per remap, so chained mappings are not
                    // followed.
                    idSetter.accept(element, remap.get(id));
                }
            }
        });
    }
}
