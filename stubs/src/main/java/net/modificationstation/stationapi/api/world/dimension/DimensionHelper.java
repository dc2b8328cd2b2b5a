// Stand-in for StationAPI's DimensionHelper: moves a player to a registered dimension (here: records which dimension each player is in).
package net.modificationstation.stationapi.api.world.dimension;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_467;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.registry.DimensionRegistry;
import net.modificationstation.stationapi.api.util.Identifier;

public final class DimensionHelper {
    /** Where a player is when no switch has been recorded. */
    public static final Identifier OVERWORLD = Identifier.of("overworld");

    private static final Map<class_54, Identifier> CURRENT = new WeakHashMap<>();

    private DimensionHelper() {
    }

    /**
     * Sends the player to the destination dimension; the scale and travel agent are what the world change uses
     * to place the player. The destination must be registered.
     */
    public static void switchDimension(class_54 player, Identifier destination, double scale, class_467 travelAgent) {
        if (DimensionRegistry.INSTANCE.get(destination) == null)
            throw new IllegalArgumentException("Unknown dimension: " + destination + "!");
        synchronized (CURRENT) {
            // Only records the destination and ignores scale and travel agent; StationAPI's helper
            // actually moves the player.
            CURRENT.put(player, destination);
        }
    }

    public static Identifier getCurrentDimension(class_54 player) {
        synchronized (CURRENT) {
            return CURRENT.getOrDefault(player, OVERWORLD);
        }
    }
}
