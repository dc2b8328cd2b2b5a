/*
 * Lets BuildCraft wooden pipes draw liquid from NyaLib fluid handlers. The instanceof
 * ILiquidContainer tests in doWork, switchSource and tick are widened to FluidHandler. In tick,
 * the cast wraps any handler that is not an ILiquidContainer in a NyaLibLiquidContainer.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.nyalib;

import buildcraft.api.Position;
import buildcraft.core.ILiquidContainer;
import buildcraft.transport.TileWoodenPipe;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import io.github.syvidex.forge.stapi.compat.buildcraft.BuildCraftUtils;
import io.github.syvidex.forge.stapi.compat.buildcraft.NyaLibLiquidContainer;

import net.danygames2014.nyalib.fluid.block.FluidHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = TileWoodenPipe.class)
public class TileWoodenPipeMixin {
    @WrapOperation(method = {"doWork", "switchSource", "tick"}, at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "ILiquidContainer", type = ILiquidContainer.class)
    @Expression("? instanceof ILiquidContainer")
    private boolean nyalib$isLiquidHandler(Object object, Operation<Boolean> original) {
        // The original check is skipped; ILiquidContainers still pass because the interface mixin
        // makes them FluidHandlers.
        return object instanceof FluidHandler;
    }

    @WrapOperation(method = "tick", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "ILiquidContainer", type = ILiquidContainer.class)
    @Expression("(ILiquidContainer) ?")
    private ILiquidContainer nyalib$getLiquidContainer(Object object, Operation<ILiquidContainer> original, @Local Position position) {
        if (object instanceof FluidHandler handler && !(object instanceof ILiquidContainer)) {
            // Uses position.orientation unreversed, unlike the reversed side the pipe mixin passes
            // for moveLiquids; original.call still applies the cast to the wrapper.
            return original.call(new NyaLibLiquidContainer(handler, BuildCraftUtils.toDirection(position.orientation)));
        }

        // Objects that are already ILiquidContainers, or are not FluidHandlers at all, reach the
        // cast unchanged.
        return original.call(object);
    }
}
