// Stand-in for StationAPI's CustomPortal: a portal block names its destination, scale and travel agent; entering switches dimension.
package net.modificationstation.stationapi.api.block;

import net.minecraft.class_467;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.world.dimension.DimensionHelper;

public interface CustomPortal {
    default void switchDimension(class_54 player) {
        DimensionHelper.switchDimension(player, getDimension(player), getDimensionScale(player), getTravelAgent(player));
    }

    Identifier getDimension(class_54 player);

    /** Distance ratio between the dimensions; 1 keeps coordinates as they are. */
    default double getDimensionScale(class_54 player) {
        return 1.0;
    }

    class_467 getTravelAgent(class_54 player);
}
