// Stand-in for NyaLib's FluidStack: an amount of one fluid.
package net.danygames2014.nyalib.fluid;

import net.modificationstation.stationapi.api.util.Identifier;

public class FluidStack {
    /**
     * Null when the identifier named no registered fluid (an empty slot).
     */
    public Fluid fluid;
    public int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    /**
     * Looks the fluid up in the registry by identifier.
     */
    public FluidStack(Identifier identifier, int amount) {
        this(FluidRegistry.get(identifier), amount);
    }
}
