// Stand-in for StationAPI's BiomeAPI: the extra biomes added to the nether's biome list.
package net.modificationstation.stationapi.api.worldgen;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_153;

public final class BiomeAPI {
    private static final List<class_153> NETHER_BIOMES = new CopyOnWriteArrayList<>();

    private BiomeAPI() {
    }

    public static void addNetherBiome(class_153 biome) {
        NETHER_BIOMES.add(biome);
    }

    public static List<class_153> getNetherBiomes() {
        return Collections.unmodifiableList(NETHER_BIOMES);
    }
}
