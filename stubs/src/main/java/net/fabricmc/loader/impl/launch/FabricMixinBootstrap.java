// Stand-in for Fabric Loader's mixin bootstrap: starts Mixin once and hands it the mixin configs, failing on one Mixin could not read.
package net.fabricmc.loader.impl.launch;

import java.util.LinkedHashSet;
import java.util.Set;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.MixinInitialisationError;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

public final class FabricMixinBootstrap {
    private static boolean initialised;

    private FabricMixinBootstrap() {
    }

    /** Starts Mixin (through FabricMixinService); later calls do nothing. */
    public static synchronized void init() {
        if (!initialised) {
            MixinBootstrap.init();
            initialised = true;
        }
    }

    /**
     * Registers the config with Mixin. Mixin throws on some configs it cannot read and only logs
     * others, so the registered configs are checked afterwards too: either way a missing or broken
     * config fails the start with an IllegalStateException.
     */
    public static void addConfiguration(String config) {
        init();
        try {
            Mixins.addConfiguration(config);
        } catch (MixinInitialisationError | RuntimeException e) {
            throw new IllegalStateException("Mixin config " + config + " is missing or broken", e);
        }
        if (!getConfigNames().contains(config)) {
            throw new IllegalStateException("Mixin config " + config + " is missing or broken");
        }
    }

    /** The names of the configs registered with Mixin, by anyone, in the order Mixin keeps them. */
    public static Set<String> getConfigNames() {
        Set<String> names = new LinkedHashSet<>();
        for (Config config : Mixins.getConfigs()) {
            names.add(config.getName());
        }
        return names;
    }
}
