/*
 * Restricts fluid insertion into BuildCraft iron pipes to the sides other than their current
 * output.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.nyalib;

import buildcraft.api.Orientations;
import buildcraft.transport.TileIronPipe;
import buildcraft.transport.TilePipe;

import io.github.syvidex.forge.stapi.compat.buildcraft.BuildCraftUtils;

import net.danygames2014.nyalib.fluid.block.FluidHandler;
import net.modificationstation.stationapi.api.util.math.Direction;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = TileIronPipe.class)
public abstract class TileIronPipeMixin extends TilePipe implements FluidHandler {
    @Override
    public boolean canInsertFluid(@Nullable Direction direction) {
        // The output side is stored in the block metadata; no fluid goes in there
        Orientations orientation = BuildCraftUtils.toOrientation(direction);
        // Compares the ordinal of the converted Orientations value with the number returned by
        // field_1238.method_1778 for field_1239, field_1240 and field_1241. Only a match refuses
        // insertion, and the check is made again on every call.
        return orientation.ordinal() != field_1238.method_1778(field_1239, field_1240, field_1241);
    }
}
