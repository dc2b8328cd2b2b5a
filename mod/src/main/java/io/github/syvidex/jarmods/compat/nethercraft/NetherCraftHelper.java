/*
 * Static lookups for the mod_Nether integration: a mode flag read from mod_Nether, a direct index
 * into class_124.field_468, and a config-driven index into class_17.field_1937.
 */
package io.github.syvidex.jarmods.compat.nethercraft;

import io.github.syvidex.modloader.config.MLModConfig;
import io.github.syvidex.modloader.config.entry.BaseConfigEntry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.mod_Nether;

public class NetherCraftHelper {
    public static final List<class_124> FAKE_ITEMS = new ArrayList<>();

    public static boolean hasGhastApocalypse() {
        return mod_Nether.ghastApocalypseMode;
    }

    public static class_124 getItemByOriginalId(int id) {
        // No bounds check here, so an id outside field_468 throws ArrayIndexOutOfBoundsException.
        return class_124.field_468[id];
    }

    public static class_17 getBlockByProps(String propId) {
        MLModConfig config = MLModConfig.getConfig("mod_Nether");
        // Yields null if the mod_Nether config is absent or lacks propId; otherwise the stored
        // integer is the index, so a value of 5 returns field_1937[5].
        if (config != null && config.hasEntry(propId)) {
            BaseConfigEntry<Integer> entry = config.getEntry(propId);
            return class_17.field_1937[entry.getValue()];
        }

        return null;
    }
}
