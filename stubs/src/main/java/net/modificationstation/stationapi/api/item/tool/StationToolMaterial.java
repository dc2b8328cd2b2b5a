// Stand-in for StationAPI's StationToolMaterial: what StationAPI adds to each tool material (class_428): its tool level, unset until given.
package net.modificationstation.stationapi.api.item.tool;

import java.util.Map;
import java.util.WeakHashMap;

public interface StationToolMaterial {

    default ToolLevel getToolLevel() {
        synchronized (Levels.LEVELS) {
            return Levels.LEVELS.get(this);
        }
    }

    default void toolLevel(ToolLevel toolLevel) {
        synchronized (Levels.LEVELS) {
            Levels.LEVELS.put(this, toolLevel);
        }
    }

    final class Levels {
        private static final Map<StationToolMaterial, ToolLevel> LEVELS = new WeakHashMap<>();

        private Levels() {
        }
    }
}
