/*
 * Lets BuildCraft pumps hand liquid to neighbouring NyaLib fluid handlers that are not
 * ILiquidContainers. At the instanceof TilePipe test in tick, the pump offers one flowRate of oil
 * to such a handler and deducts whatever was accepted from internalLiquid. The TilePipe.fill call
 * in tick returns 0 without running whenever internalLiquid is below flowRate.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.nyalib;

import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.core.ILiquidContainer;
import buildcraft.factory.TilePump;
import buildcraft.transport.TilePipe;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import io.github.syvidex.forge.stapi.compat.buildcraft.BuildCraftUtils;

import net.danygames2014.nyalib.fluid.FluidStack;
import net.danygames2014.nyalib.fluid.block.FluidHandler;
import net.minecraft.class_55;
import net.modificationstation.stationapi.api.util.math.Direction;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TilePump.class)
public class TilePumpMixin {
    @Shadow
    public int internalLiquid;

    @Inject(method = "tick", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "TilePipe", type = TilePipe.class)
    @Expression("? instanceof TilePipe")
    private void nyalib$tick(CallbackInfo ci, @Local Position surfacePos, @Local class_55 blockEntity) {
        // Transfers only in whole flowRate units, and nothing is offered when less is stored.
        if (internalLiquid < TilePipe.flowRate) {
            return;
        }

        // ILiquidContainers are left out of this transfer even though the interface mixin makes
        // them FluidHandlers too.
        if (!(blockEntity instanceof ILiquidContainer) && blockEntity instanceof FluidHandler handler) {
            Orientations orientation = surfacePos.orientation.reverse();
            Direction direction = BuildCraftUtils.toDirection(orientation);

            if (handler.canInsertFluid(direction)) {
                FluidStack result = handler.insertFluid(new FluidStack(BuildCraftUtils.OIL_ID, TilePipe.flowRate), direction);
                // Subtracts only the accepted part. For example, with a flowRate of 20 and a
                // remainder of 5, internalLiquid drops by 15.
                this.internalLiquid -= TilePipe.flowRate - result.amount;
            }
        }
    }

    @WrapOperation(method = "tick", at = @At(value = "INVOKE", target = "Lbuildcraft/transport/TilePipe;fill(Lbuildcraft/api/Orientations;I)I"))
    private int nyalib$safetyCheck(TilePipe instance, Orientations from, int quantity, Operation<Integer> original) {
        // Uses the same threshold as the handler transfer, so a pump holding less than one
        // flowRate fills no pipe.
        if (internalLiquid < TilePipe.flowRate) {
            return 0;
        }

        return original.call(instance, from, quantity);
    }
}
