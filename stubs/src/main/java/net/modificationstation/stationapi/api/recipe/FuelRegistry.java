// Stand-in for StationAPI's FuelRegistry: furnace burn times by item.
package net.modificationstation.stationapi.api.recipe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_31;

public final class FuelRegistry {
    private static final Map<class_124, Integer> FUEL_TIMES = new ConcurrentHashMap<>();

    private FuelRegistry() {
    }

    public static void addFuelItem(class_124 item, int fuelTime) {
        FUEL_TIMES.put(item, fuelTime);
    }

    /** The burn time of the stack's item, 0 when it is no fuel. */
    public static int getFuelTime(class_31 stack) {
        if (stack == null) return 0;
        return FUEL_TIMES.getOrDefault(stack.method_694(), 0);
    }
}
