// Stand-in for StationAPI's ToolLevel: a mining level; getNumeric gives one shared level per number.
package net.modificationstation.stationapi.api.item.tool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ToolLevel {
    private static final Map<Integer, ToolLevel> NUMERIC = new ConcurrentHashMap<>();

    private final int level;

    private ToolLevel(int level) {
        this.level = level;
    }

    public static ToolLevel getNumeric(int level) {
        return NUMERIC.computeIfAbsent(level, ToolLevel::new);
    }

    @Override
    public String toString() {
        return "ToolLevel[" + level + "]";
    }
}
