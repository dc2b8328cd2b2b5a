// Stand-in for Reforged's Reforged: holds the entity reach of held items and answers a player's reach.
package reforged;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_31;
import net.minecraft.class_54;

public class Reforged {
    /** Entity reach by item id. */
    private static final Map<Integer, Double> entityReach = new HashMap<>();

    public static void setEntityReach(int itemId, double reach) {
        entityReach.put(itemId, reach);
    }

    /** The entity reach the player's held item gives; 0 when the hand is empty or the item has none. */
    public static double reachGetEntityPlayer(class_54 player) {
        class_31 held = player.field_519.method_675();
        if (held == null) {
            return 0.0;
        }
        return entityReach.getOrDefault(held.method_694().field_461, 0.0);
    }
}
