// Stand-in for StationAPI's BiomeBuilder: collects a biome's heights, colours, weather, surface rules, features and hostile spawns, then builds it.
package net.modificationstation.stationapi.api.worldgen.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_153;
import net.minecraft.class_239;
import net.minecraft.class_57;
import net.modificationstation.stationapi.api.worldgen.surface.SurfaceRule;

public final class BiomeBuilder {
    private final String name;
    private int minHeight;
    private int maxHeight;
    private int fogColor;
    private int grassColor;
    private int leavesColor;
    private boolean precipitation;
    private boolean snow;
    private final List<SurfaceRule> surfaceRules = new ArrayList<>();
    private final List<class_239> features = new ArrayList<>();
    private final List<SpawnEntry> hostileEntities = new ArrayList<>();

    private BiomeBuilder(String name) {
        this.name = name;
    }

    public static BiomeBuilder start(String name) {
        return new BiomeBuilder(name);
    }

    public BiomeBuilder height(int min, int max) {
        this.minHeight = min;
        this.maxHeight = max;
        return this;
    }

    public BiomeBuilder fogColor(int color) {
        this.fogColor = color;
        return this;
    }

    public BiomeBuilder grassColor(int color) {
        this.grassColor = color;
        return this;
    }

    public BiomeBuilder leavesColor(int color) {
        this.leavesColor = color;
        return this;
    }

    public BiomeBuilder precipitation(boolean precipitation) {
        this.precipitation = precipitation;
        return this;
    }

    public BiomeBuilder snow(boolean snow) {
        this.snow = snow;
        return this;
    }

    /** Rules apply in the order added. */
    public BiomeBuilder surfaceRule(SurfaceRule rule) {
        surfaceRules.add(rule);
        return this;
    }

    public BiomeBuilder feature(class_239 feature) {
        features.add(feature);
        return this;
    }

    public BiomeBuilder hostileEntity(Class<? extends class_57> entity, int weight) {
        hostileEntities.add(new SpawnEntry(entity, weight));
        return this;
    }

    public class_153 build() {
        BuiltBiome biome = new BuiltBiome(this);
        biome.setFogColor(fogColor);
        biome.setGrassColor(grassColor);
        biome.setLeavesColor(leavesColor);
        biome.getFeatures().addAll(features);
        return biome;
    }

    /** One hostile spawn: the entity class and its weight. */
    public record SpawnEntry(Class<? extends class_57> entity, int weight) {
    }

    /** The biome a builder makes; rain and snow are the game biome's own. */
    public static final class BuiltBiome extends class_153 implements StationBiome {
        public final String name;
        public final int minHeight;
        public final int maxHeight;
        public final List<SurfaceRule> surfaceRules;
        public final List<SpawnEntry> hostileEntities;

        private BuiltBiome(BiomeBuilder builder) {
            super(builder.precipitation, builder.snow);
            this.name = builder.name;
            this.minHeight = builder.minHeight;
            this.maxHeight = builder.maxHeight;
            this.surfaceRules = List.copyOf(builder.surfaceRules);
            this.hostileEntities = List.copyOf(builder.hostileEntities);
        }
    }
}
