// Stand-in for StationAPI's StationBiome: what StationAPI adds to every biome (class_153): fog, grass and leaves colours and its feature list.
package net.modificationstation.stationapi.api.worldgen.biome;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_239;

public interface StationBiome {

    default int getFogColor() {
        return Properties.of(this).fogColor;
    }

    default void setFogColor(int color) {
        Properties.of(this).fogColor = color;
    }

    default int getGrassColor() {
        return Properties.of(this).grassColor;
    }

    default void setGrassColor(int color) {
        Properties.of(this).grassColor = color;
    }

    default int getLeavesColor() {
        return Properties.of(this).leavesColor;
    }

    default void setLeavesColor(int color) {
        Properties.of(this).leavesColor = color;
    }

    /** The biome's own feature list, open to additions. */
    default List<class_239> getFeatures() {
        return Properties.of(this).features;
    }

    /** The added fields of each biome, kept beside it. */
    final class Properties {
        private static final Map<StationBiome, Properties> ALL = new WeakHashMap<>();

        private int fogColor;
        private int grassColor;
        private int leavesColor;
        private final List<class_239> features = new ArrayList<>();

        private Properties() {
        }

        private static Properties of(StationBiome biome) {
            synchronized (ALL) {
                return ALL.computeIfAbsent(biome, b -> new Properties());
            }
        }
    }
}
