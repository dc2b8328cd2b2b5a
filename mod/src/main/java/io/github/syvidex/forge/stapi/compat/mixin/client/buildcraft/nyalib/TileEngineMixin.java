/*
 * Makes BuildCraft engine tiles NyaLib fluid handlers whose insertion depends on the engine they
 * currently hold, and which never allow extraction.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.nyalib;

import buildcraft.energy.Engine;
import buildcraft.energy.EngineIron;
import buildcraft.energy.TileEngine;

import net.danygames2014.nyalib.fluid.block.FluidHandler;
import net.modificationstation.stationapi.api.util.math.Direction;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = TileEngine.class)
public abstract class TileEngineMixin implements FluidHandler {
    @Shadow
    public Engine engine;

    /**
     * Reads the shadowed engine on every call, so the answer follows whatever engine object the
     * tile holds at that moment. The direction is ignored.
     */
    @Override
    public boolean canInsertFluid(@Nullable Direction direction) {
        // Only iron engines can take fluids
        return this.engine instanceof EngineIron;
    }

    @Override
    public boolean canExtractFluid(@Nullable Direction direction) {
        // Engines cannot output fluids
        return false;
    }
}
