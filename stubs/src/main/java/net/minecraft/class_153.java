// Stand-in for the game's biome (class_153): whether it rains and snows there; holds the nether biome.
package net.minecraft;

public class class_153 implements net.modificationstation.stationapi.api.worldgen.biome.StationBiome {
    /** The nether: no rain, no snow. */
    public static final class_153 field_886 = new class_153(false, false);

    private final boolean precipitation;
    private final boolean snow;

    /** A biome with rain and without snow, as biomes start. */
    public class_153() {
        this(true, false);
    }

    public class_153(boolean precipitation, boolean snow) {
        this.precipitation = precipitation;
        this.snow = snow;
    }

    /** Whether it snows here. */
    public boolean method_793() {
        return snow;
    }

    /** Whether it rains here. */
    public boolean method_794() {
        return precipitation;
    }
}
