package io.github.syvidex.modloader.config.entry;

/**
 * One entry of a ModLoader mod's config: its key and current value.
 */
public class BaseConfigEntry<T> {
    private final String key;
    private T value;

    public BaseConfigEntry(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    /**
     * No check is made, so null is stored like any other value.
     */
    public void setValue(T value) {
        this.value = value;
    }
}
