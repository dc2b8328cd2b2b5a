package io.github.syvidex.modloader.impl;

/**
 * Holds the loader state that compat code reads while ModLoader mods are being loaded.
 */
public class MLImplHelper {
    /**
     * Created eagerly when the class loads. Every caller shares this one state.
     */
    private static final MLImplHelper INSTANCE = new MLImplHelper();

    /**
     * Starts as null, the between-mods value, until the loader sets a name.
     */
    private String currentMod;

    public static MLImplHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The name of the ModLoader mod being loaded, or null between mods.
     */
    public String getCurrentMod() {
        return currentMod;
    }

    /**
     * Called by the loader before it loads a mod, and with null once it is done.
     */
    public void setCurrentMod(String currentMod) {
        this.currentMod = currentMod;
    }
}
