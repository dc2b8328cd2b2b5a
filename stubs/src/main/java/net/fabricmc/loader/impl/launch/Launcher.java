// Stand-in for Fabric Loader's launcher: reads each fabric.mod.json on the class path, registers its mixin configs and runs its entrypoints (main, StationAPI's event bus, the remapping API, AMI).
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.syvidex.modremappingapi.api.v2.ModRemapper;
import io.github.syvidex.modremappingapi.impl.RemapperHost;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.glasslauncher.mods.alwaysmoreitems.api.ModRegistry;
import net.glasslauncher.mods.alwaysmoreitems.impl.PluginHost;
import net.modificationstation.stationapi.impl.event.StationEventBus;

public final class Launcher {
    /** One mod's fabric.mod.json: its id, the mixin configs it names and its entrypoint classes by key. */
    public record Mod(String id, List<String> mixinConfigs, Map<String, List<String>> entrypoints) {
    }

    /**
     * The result of a start: the mods read, the mixin configs registered with Mixin when the start was
     * done, what the remappers asked for, the event bus holding the listeners and AMI's registry.
     */
    public record Loaded(List<Mod> mods, Set<String> mixinConfigs, RemapperHost.Result remapping,
                         StationEventBus eventBus, ModRegistry amiRegistry) {
    }

    private static Loaded loaded;

    private Launcher() {
    }

    /** Starts the mods on the class path once (the client side); later calls return the same result. */
    public static synchronized Loaded load() {
        if (loaded == null) {
            loaded = start();
        }
        return loaded;
    }

    private static Loaded start() {
        ClassLoader classLoader = Launcher.class.getClassLoader();
        List<Mod> mods = readMods(classLoader);
        for (Mod mod : mods) {
            // Only the ids of the fabric.mod.json files found are marked loaded, whereas Fabric
            // Loader also reports built-in ids such as minecraft and java.
            FabricLoader.getInstance().addLoadedMod(mod.id());
        }

        FabricMixinBootstrap.init();
        for (Mod mod : mods) {
            for (String config : mod.mixinConfigs()) {
                FabricMixinBootstrap.addConfiguration(config);
            }
        }

        List<ModRemapper> remappers = new ArrayList<>();
        for (String name : entrypoints(mods, "mod-remapper-api:modremapper_v2")) {
            remappers.add((ModRemapper) instantiate(classLoader, name));
        }
        RemapperHost.Result remapping = RemapperHost.run(remappers);

        // Only main runs here, whereas Fabric Loader also runs preLaunch entrypoints and, on the
        // client, client ones.
        for (String name : entrypoints(mods, "main")) {
            ((ModInitializer) instantiate(classLoader, name)).onInitialize();
        }

        StationEventBus eventBus = new StationEventBus();
        for (String key : List.of("stationapi:event_bus", "stationapi:event_bus_client")) {
            for (String name : entrypoints(mods, key)) {
                eventBus.register(load(classLoader, name));
            }
        }

        List<Object> plugins = new ArrayList<>();
        for (String name : entrypoints(mods, "alwaysmoreitems:plugin")) {
            plugins.add(instantiate(classLoader, name));
        }
        ModRegistry amiRegistry = PluginHost.run(plugins);

        return new Loaded(List.copyOf(mods), Collections.unmodifiableSet(FabricMixinBootstrap.getConfigNames()), remapping, eventBus, amiRegistry);
    }

    /** Every fabric.mod.json the class loader finds. */
    private static List<Mod> readMods(ClassLoader classLoader) {
        List<Mod> mods = new ArrayList<>();
        try {
            Enumeration<URL> files = classLoader.getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                URL file = files.nextElement();
                try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(readMod(new JsonParser().parse(reader).getAsJsonObject()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        if (mods.isEmpty()) {
            throw new IllegalStateException("No fabric.mod.json on the class path");
        }
        return mods;
    }

    private static Mod readMod(JsonObject json) {
        List<String> mixins = new ArrayList<>();
        if (json.has("mixins")) {
            for (JsonElement element : json.getAsJsonArray("mixins")) {
                // A mixins entry must be a string: the object form Fabric Loader accepts, with
                // config and environment, fails here, and no config is filtered by side.
                mixins.add(element.getAsString());
            }
        }
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (json.has("entrypoints")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("entrypoints").entrySet()) {
                List<String> classes = new ArrayList<>();
                for (JsonElement element : (JsonArray) entry.getValue()) {
                    classes.add(element.getAsString());
                }
                entrypoints.put(entry.getKey(), List.copyOf(classes));
            }
        }
        return new Mod(json.get("id").getAsString(), List.copyOf(mixins), Collections.unmodifiableMap(entrypoints));
    }

    private static List<String> entrypoints(List<Mod> mods, String key) {
        List<String> classes = new ArrayList<>();
        for (Mod mod : mods) {
            classes.addAll(mod.entrypoints().getOrDefault(key, List.of()));
        }
        return classes;
    }

    private static Class<?> load(ClassLoader classLoader, String name) {
        try {
            return Class.forName(name, false, classLoader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Entrypoint class " + name + " not found", e);
        }
    }

    private static Object instantiate(ClassLoader classLoader, String name) {
        try {
            // Only a no-argument constructor is used, so the Class::member form Fabric Loader
            // accepts fails here as a class that is not found.
            return load(classLoader, name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make entrypoint " + name, e);
        }
    }
}
