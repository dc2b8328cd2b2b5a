// Stand-in for StationAPI's Registry: entries by identifier and raw id, block/item tags, and raw-id remapping with listeners.
package net.modificationstation.stationapi.api.registry;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2IntMaps;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.api.util.Identifier;

public abstract class Registry<T> implements Iterable<T> {

    private final RegistryKey<T> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();
    private final Int2ObjectMap<T> byRawId = new Int2ObjectOpenHashMap<>();
    private final Map<T, Integer> rawIds = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new LinkedHashMap<>();
    private final List<Consumer<Int2IntMap>> remapListeners = new CopyOnWriteArrayList<>();

    protected Registry(RegistryKey<T> key) {
        this.key = key;
    }

    public RegistryKey<T> getKey() {
        return key;
    }

    /** Adds an entry under an identifier and a raw (numeric) id; both must be free. */
    public T register(Identifier id, int rawId, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException(key.id() + " already holds " + id);
        if (byRawId.containsKey(rawId)) throw new IllegalStateException(key.id() + " already holds raw id " + rawId);
        byId.put(id, value);
        ids.put(value, id);
        byRawId.put(rawId, value);
        rawIds.put(value, rawId);
        return value;
    }

    /** The entry under this identifier, or null. */
    public T get(Identifier id) {
        return byId.get(id);
    }

    /** The identifier of this entry, or null when it is not registered. */
    public Identifier getId(T value) {
        return ids.get(value);
    }

    protected Optional<T> getByRawId(int rawId) {
        return Optional.ofNullable(byRawId.get(rawId));
    }

    protected OptionalInt getRawId(T value) {
        Integer rawId = rawIds.get(value);
        return rawId == null ? OptionalInt.empty() : OptionalInt.of(rawId);
    }

    /** Puts an entry into a tag. */
    public void addToTag(TagKey<T> tag, T value) {
        tags.computeIfAbsent(tag, t -> Collections.newSetFromMap(new IdentityHashMap<>())).add(value);
    }

    public boolean isInTag(T value, TagKey<T> tag) {
        Set<T> members = tags.get(tag);
        return members != null && members.contains(value);
    }

    /** The listener is given the old-to-new raw id pairs each time the registry remaps; ids not in the map kept their value. */
    public void addRemapListener(Consumer<Int2IntMap> listener) {
        remapListeners.add(listener);
    }

    /**
     * Gives entries new raw ids: each raw id named in oldToNew moves to its new value, the others stay.
     * Then every remap listener is told the same pairs.
     */
    public void remap(Int2IntMap oldToNew) {
        Int2ObjectMap<T> remapped = new Int2ObjectOpenHashMap<>();
        for (Int2ObjectMap.Entry<T> entry : byRawId.int2ObjectEntrySet()) {
            int oldId = entry.getIntKey();
            int newId = oldToNew.containsKey(oldId) ? oldToNew.get(oldId) : oldId;
            if (remapped.put(newId, entry.getValue()) != null)
                throw new IllegalArgumentException(key.id() + ": two entries would share raw id " + newId);
        }
        byRawId.clear();
        byRawId.putAll(remapped);
        rawIds.clear();
        for (Int2ObjectMap.Entry<T> entry : remapped.int2ObjectEntrySet()) rawIds.put(entry.getValue(), entry.getIntKey());
        Int2IntMap pairs = Int2IntMaps.unmodifiable(new Int2IntOpenHashMap(oldToNew));
        for (Consumer<Int2IntMap> listener : remapListeners) listener.accept(pairs);
    }

    /** Entries in registration order. */
    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }
}
