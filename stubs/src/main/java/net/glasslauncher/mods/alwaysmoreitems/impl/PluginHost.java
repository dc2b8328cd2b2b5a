// Stand-in for AlwaysMoreItems's plugin host: makes each plugin and calls its register(ModRegistry) with one shared registry.
package net.glasslauncher.mods.alwaysmoreitems.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.glasslauncher.mods.alwaysmoreitems.api.ModRegistry;

public final class PluginHost {
    private PluginHost() {
    }

    /** Registers every plugin, in order, into a new registry and returns it. */
    public static ModRegistry run(List<?> plugins) {
        ModRegistry registry = new ModRegistry();
        for (Object plugin : plugins) {
            try {
                plugin.getClass().getMethod("register", ModRegistry.class).invoke(plugin, registry);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException(plugin.getClass().getName() + " has no public register(ModRegistry)", e);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException r) throw r;
                if (e.getCause() instanceof Error err) throw err;
                throw new IllegalStateException(e.getCause());
            }
        }
        return registry;
    }
}
