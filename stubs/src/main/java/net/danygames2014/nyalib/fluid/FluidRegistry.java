// Stand-in for NyaLib's FluidRegistry: the fluids known to NyaLib, by identifier.
package net.danygames2014.nyalib.fluid;

import java.util.LinkedHashMap;
import java.util.Map;

import net.modificationstation.stationapi.api.util.Identifier;

public class FluidRegistry {
    private static final Map<Identifier, Fluid> FLUIDS = new LinkedHashMap<>();

    /**
     * Stores the fluid under its identifier, replacing any fluid registered there before.
     */
    public static Fluid register(Fluid fluid) {
        FLUIDS.put(fluid.getIdentifier(), fluid);
        return fluid;
    }

    /**
     * The fluid registered under the identifier, or null.
     */
    public static Fluid get(Identifier identifier) {
        return FLUIDS.get(identifier);
    }
}
