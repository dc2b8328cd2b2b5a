/*
 * Lets BuildCraft pipes connect to NyaLib fluid handlers and push liquid into them. The instanceof
 * ILiquidContainer test in canReceiveLiquid is replaced by a handler check. When the target is
 * only a FluidHandler, the cast in moveLiquids receives a NyaLibLiquidContainer wrapper, so the
 * pipe's own liquid movement code works against it.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.nyalib;

import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.core.ILiquidContainer;
import buildcraft.transport.TilePipe;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import io.github.syvidex.forge.stapi.compat.buildcraft.BuildCraftUtils;
import io.github.syvidex.forge.stapi.compat.buildcraft.NyaLibLiquidContainer;

import net.danygames2014.nyalib.fluid.FluidStack;
import net.danygames2014.nyalib.fluid.block.FluidHandler;
import net.modificationstation.stationapi.api.util.math.Direction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(value = TilePipe.class)
public class TilePipeMixin {
    @WrapOperation(method = "canReceiveLiquid", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "ILiquidContainer", type = ILiquidContainer.class)
    @Expression("? instanceof ILiquidContainer")
    private boolean nyalib$canReceiveLiquid(Object object, Operation<Boolean> original, @Local(argsOnly = true) Position position) {
        // Handlers are asked about the reverse of the position's orientation, the same side later
        // given to the wrapper in moveLiquids.
        Orientations orientation = position.orientation.reverse();
        Direction direction = BuildCraftUtils.toDirection(orientation);

        // If the object is a FluidHandler
        if (object instanceof FluidHandler fluidHandler && fluidHandler.canInsertFluid(direction)) {
            // Check if it can receive Oil
            for (FluidStack stack : fluidHandler.getFluids(direction)) {
                // A null fluid is read as an empty slot, so any handler with a free slot or an oil
                // slot passes. The interface mixin makes every ILiquidContainer a FluidHandler
                // that reports oil, so those containers pass this same test.
                if (stack.fluid == null || stack.fluid.getIdentifier() == BuildCraftUtils.OIL_ID) return true;
            }
        }

        // The original instanceof is never called, and anything that is not an accepting
        // FluidHandler is refused.
        return false;
    }

    @WrapOperation(method = "moveLiquids", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "ILiquidContainer", type = ILiquidContainer.class)
    @Expression("(ILiquidContainer) ?")
    private ILiquidContainer nyalib$getLiquidContainer(Object object, Operation<ILiquidContainer> original, @Local Position position) {
        // If the object is a FluidHandler, and not a ILiquidContainer, include a NyaLibLiquidContainer wrapper
        if (object instanceof FluidHandler handler && !(object instanceof ILiquidContainer)) {
            // original.call still performs the cast, now on the wrapper, which carries the
            // reversed direction.
            return original.call(new NyaLibLiquidContainer(handler, BuildCraftUtils.toDirection(position.orientation.reverse())));
        }

        // Otherwise, pass on the original object cast
        return original.call(object);
    }
}
