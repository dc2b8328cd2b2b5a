// Stand-in for StationAPI's NetherPortalImpl: the vanilla portal's switch between the overworld and the nether.
package net.modificationstation.stationapi.impl.block;

import net.minecraft.class_467;
import net.minecraft.class_54;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.world.dimension.DimensionHelper;

public final class NetherPortalImpl {
    public static final Identifier NETHER = Identifier.of("nether");
    /** Nether distances are one eighth of overworld distances. */
    private static final double NETHER_SCALE = 8.0;

    private NetherPortalImpl() {
    }

    /** From the nether back to the overworld, from anywhere else into the nether, placed by the game's portal forcer. */
    public static void switchDimension(class_54 player) {
        Identifier destination = NETHER.equals(DimensionHelper.getCurrentDimension(player)) ? DimensionHelper.OVERWORLD : NETHER;
        DimensionHelper.switchDimension(player, destination, NETHER_SCALE, new class_467());
    }
}
