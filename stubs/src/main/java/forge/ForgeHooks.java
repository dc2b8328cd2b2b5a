// Stand-in for Forge's ForgeHooks: keeps tool classes, block harvest levels and tool effectiveness, and answers harvest, strength and effectiveness queries from the player's held item.
package forge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.class_124;
import net.minecraft.class_15;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_632;

public class ForgeHooks {
    /** Tool class of each tool item, by item id. */
    private static final Map<Integer, String> toolClasses = new HashMap<>();
    /** Harvest level of each tool item, by item id. */
    private static final Map<Integer, Integer> toolLevels = new HashMap<>();
    /** Harvest level a block needs, by (block id, metadata, tool class). */
    private static final Map<List<Object>, Integer> harvestLevels = new HashMap<>();
    /** (block id, metadata, tool class) triples where that tool class mines at full speed. */
    private static final Set<List<Object>> effectiveness = new HashSet<>();
    private static final List<BiConsumer<class_54, class_31>> destroyToolHandlers = new ArrayList<>();

    public static void setToolClass(class_124 tool, String toolClass, int harvestLevel) {
        toolClasses.put(tool.field_461, toolClass);
        toolLevels.put(tool.field_461, harvestLevel);
    }

    public static void setBlockHarvestLevel(class_17 block, int md, String toolClass, int harvestLevel) {
        List<Object> key = key(block, md, toolClass);
        harvestLevels.put(key, harvestLevel);
        effectiveness.add(key);
    }

    public static void removeBlockEffectiveness(class_17 block, int md, String toolClass) {
        effectiveness.remove(key(block, md, toolClass));
    }

    /** Handlers told when a player's held item is used up. */
    public static void addDestroyToolHandler(BiConsumer<class_54, class_31> handler) {
        destroyToolHandlers.add(handler);
    }

    /**
     * A tool whose class has a level set for the block harvests it when its own level reaches
     * that level. Otherwise an item that is suitable for the block harvests it, and a block that
     * no tool class is set for can be harvested by anything.
     */
    public static boolean canHarvestBlock(class_17 bl, class_54 player, int md) {
        class_31 held = player.field_519.method_675();
        if (held != null) {
            class_124 item = held.method_694();
            String toolClass = toolClasses.get(item.field_461);
            if (toolClass != null) {
                Integer blockLevel = harvestLevels.get(key(bl, md, toolClass));
                if (blockLevel != null) {
                    return toolLevels.get(item.field_461) >= blockLevel;
                }
            }
            if (item.method_450(bl)) {
                return true;
            }
        }
        return !needsTool(bl, md);
    }

    /** Fraction of the block broken per tick: the player's speed over the block's hardness. */
    public static float blockStrength(class_17 bl, class_54 player, int md) {
        float hardness = bl.hardness;
        if (hardness < 0.0F) {
            return 0.0F;
        }
        if (!canHarvestBlock(bl, player, md)) {
            return 1.0F / hardness / 100.0F;
        }
        return playerStrength(bl, player, md) / hardness / 30.0F;
    }

    public static boolean isToolEffective(class_31 ist, class_17 bl, int md) {
        String toolClass = toolClasses.get(ist.method_694().field_461);
        return toolClass != null && effectiveness.contains(key(bl, md, toolClass));
    }

    public static void onDestroyCurrentItem(class_54 player, class_31 orig) {
        for (BiConsumer<class_54, class_31> handler : destroyToolHandlers) {
            handler.accept(player, orig);
        }
    }

    /** Mining speed of the held item (1 by hand), cut under water and in the air. */
    private static float playerStrength(class_17 bl, class_54 player, int md) {
        float strength = 1.0F;
        class_31 held = player.field_519.method_675();
        if (held != null) {
            class_124 item = held.method_694();
            if (item instanceof class_632 tool && isToolEffective(held, bl, md)) {
                strength = tool.field_2713;
            } else {
                strength = item.method_438(held, bl);
            }
        }
        if (player.method_1328(class_15.field_985)) {
            strength /= 5.0F;
        }
        if (!player.field_1623) {
            strength /= 5.0F;
        }
        return strength;
    }

    private static boolean needsTool(class_17 bl, int md) {
        for (List<Object> key : harvestLevels.keySet()) {
            if (key.get(0).equals(bl.field_1915) && key.get(1).equals(md)) {
                return true;
            }
        }
        return false;
    }

    private static List<Object> key(class_17 block, int md, String toolClass) {
        return List.of(block.field_1915, md, toolClass);
    }
}
