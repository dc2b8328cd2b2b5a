// Stand-in for StationAPI's SurfaceBuilder: builds a SurfaceRule step by step.
package net.modificationstation.stationapi.api.worldgen.surface;

import java.util.Objects;

import net.minecraft.class_17;

public final class SurfaceBuilder {
    private final class_17 block;
    private class_17 replace;
    private int groundDepth = 1;
    private int minY = Integer.MIN_VALUE;
    private int maxY = Integer.MAX_VALUE;

    private SurfaceBuilder(class_17 block) {
        this.block = Objects.requireNonNull(block, "block");
    }

    /** A rule that puts this block; by default over any block, one layer deep, at any height. */
    public static SurfaceBuilder start(class_17 block) {
        return new SurfaceBuilder(block);
    }

    public SurfaceBuilder replace(class_17 replace) {
        this.replace = replace;
        return this;
    }

    public SurfaceBuilder ground(int depth) {
        this.groundDepth = depth;
        return this;
    }

    public SurfaceBuilder range(int minY, int maxY) {
        this.minY = minY;
        this.maxY = maxY;
        return this;
    }

    public SurfaceRule build() {
        return new SurfaceRule(block, replace, groundDepth, minY, maxY);
    }
}
