// Stand-in for ModLoader's ModLoader: keeps the loaded mods, names, localizations, recipes, smelting, registered blocks, sprite indices, texture overrides and animations.
package modloader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_336;

public class ModLoader {
    /** Sprite slots in one texture sheet (16 x 16). */
    private static final int SPRITES_PER_SHEET = 256;

    private static final Set<String> loadedMods = new LinkedHashSet<>();
    private static final Map<String, String> localizations = new LinkedHashMap<>();
    private static final Map<Object, String> names = new LinkedHashMap<>();
    private static final List<Map.Entry<class_31, Object[]>> recipes = new ArrayList<>();
    private static final Map<Integer, class_31> smelting = new LinkedHashMap<>();
    private static final List<class_17> registeredBlocks = new ArrayList<>();
    private static final Map<String, BitSet> usedSprites = new HashMap<>();
    /** Texture sheet path to (sprite index to overlay image path). */
    private static final Map<String, Map<Integer, String>> overrides = new LinkedHashMap<>();
    private static final List<class_336> animations = new ArrayList<>();

    /** Marks a mod as loaded (the loader calls it after the mod's init). */
    public static void addLoadedMod(String name) {
        loadedMods.add(name);
    }

    public static boolean isModLoaded(String name) {
        return loadedMods.contains(name);
    }

    public static void AddLocalization(String key, String value) {
        localizations.put(key, value);
    }

    /** The text added for this key, or null. */
    public static String getLocalization(String key) {
        return localizations.get(key);
    }

    public static void AddName(Object instance, String name) {
        names.put(instance, name);
    }

    public static void AddRecipe(class_31 output, Object... recipe) {
        // Only recorded here; ModLoader also adds the recipe to the game's crafting recipes.
        recipes.add(Map.entry(output, recipe));
    }

    /** The recipes added so far, in order. */
    public static List<Map.Entry<class_31, Object[]>> getRecipes() {
        return List.copyOf(recipes);
    }

    public static void AddSmelting(int input, class_31 output) {
        smelting.put(input, output);
    }

    public static void RegisterBlock(class_17 block) {
        registeredBlocks.add(block);
    }

    /** Sets the named field of target (static when target is null) through reflection. */
    public static <T, E> void setPrivateValue(Class<? super T> instanceClass, T target, String fieldName, E value) {
        try {
            Field field = instanceClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(target, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot set " + instanceClass.getName() + "." + fieldName, e);
        }
    }

    /** Takes the lowest free sprite index of the given texture sheet. */
    public static int getUniqueSpriteIndex(String path) {
        // Every slot starts free and any path gets its own sheet, unlike ModLoader, which serves
        // only the terrain and item sheets and starts with their used slots taken.
        BitSet used = usedSprites.computeIfAbsent(path, p -> new BitSet(SPRITES_PER_SHEET));
        int index = used.nextClearBit(0);
        if (index >= SPRITES_PER_SHEET) {
            throw new IllegalStateException("No free sprite index left in " + path);
        }
        used.set(index);
        return index;
    }

    /** Gives the overlay image a sprite index of the sheet and records the override. */
    public static int addOverride(String path, String overlayPath) {
        int index = getUniqueSpriteIndex(path);
        overrides.computeIfAbsent(path, p -> new LinkedHashMap<>()).put(index, overlayPath);
        return index;
    }

    /** The overrides recorded for this texture sheet: sprite index to overlay image path. */
    public static Map<Integer, String> getOverrides(String path) {
        return Map.copyOf(overrides.getOrDefault(path, Map.of()));
    }

    public static void addAnimation(class_336 animation) {
        animations.add(animation);
    }

    /** The animated textures added so far, in order. */
    public static List<class_336> getAnimations() {
        return List.copyOf(animations);
    }
}
