// Stand-in for NyaLib's FluidHandler: a block entity that exchanges fluids through its sides.
package net.danygames2014.nyalib.fluid.block;

import net.danygames2014.nyalib.fluid.Fluid;
import net.danygames2014.nyalib.fluid.FluidStack;
import net.modificationstation.stationapi.api.util.math.Direction;

import org.jetbrains.annotations.Nullable;

public interface FluidHandler {
    boolean canInsertFluid(@Nullable Direction direction);

    boolean canExtractFluid(@Nullable Direction direction);

    /**
     * Inserts what fits through the side; returns the part that did not fit.
     */
    FluidStack insertFluid(FluidStack fluidStack, @Nullable Direction direction);

    /**
     * Takes up to amount of the fluid out through the side; returns what came out, or null.
     */
    FluidStack extractFluid(Fluid fluid, int amount, @Nullable Direction direction);

    /**
     * The stacks visible through the side, one per slot.
     */
    FluidStack[] getFluids(@Nullable Direction direction);
}
