// Stand-in for NyaLib's Fluid: one registered fluid, its identifier, its still and flowing blocks and colour.
package net.danygames2014.nyalib.fluid;

import net.minecraft.class_17;
import net.modificationstation.stationapi.api.util.Identifier;

public class Fluid {
    private final Identifier identifier;
    private final class_17 stillBlock;
    private final class_17 flowingBlock;
    private final int color;

    public Fluid(Identifier identifier, class_17 stillBlock, class_17 flowingBlock, int color) {
        this.identifier = identifier;
        this.stillBlock = stillBlock;
        this.flowingBlock = flowingBlock;
        this.color = color;
    }

    public Identifier getIdentifier() {
        return identifier;
    }
}
