/*
 * Gives every BuildCraft ILiquidContainer default NyaLib FluidHandler behaviour by passing calls
 * on to the container's own empty, fill, getLiquidQuantity and getCapacity. The container is
 * treated as one oil tank: slot arguments are ignored, reads and extractions always report OIL_ID,
 * and only oil may be inserted or set. Implementing classes can still override these defaults.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.nyalib;

import buildcraft.api.Orientations;
import buildcraft.core.ILiquidContainer;

import io.github.syvidex.forge.stapi.compat.buildcraft.BuildCraftUtils;

import net.danygames2014.nyalib.fluid.FluidRegistry;
import net.danygames2014.nyalib.fluid.FluidStack;
import net.danygames2014.nyalib.fluid.block.FluidHandler;
import net.modificationstation.stationapi.api.util.math.Direction;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = ILiquidContainer.class)
public interface ILiquidContainerMixin extends FluidHandler {
    @Shadow
    int empty(int quantity, boolean doEmpty);

    @Shadow
    int fill(Orientations from, int quantity);

    @Shadow
    int getLiquidQuantity();

    @Shadow
    int getCapacity();

    @Override
    default boolean canExtractFluid(@Nullable Direction direction) {
        return true;
    }

    @SuppressWarnings("UnstableApiUsage")
    default FluidStack extractFluid(int slot, int amount, @Nullable Direction direction) {
        // The stack amount is whatever empty returns, and its fluid is always oil whatever was
        // asked for; an empty tank gives an oil stack of amount 0.
        int result = this.empty(amount, true);
        return new FluidStack(BuildCraftUtils.OIL_ID, result);
    }

    @Override
    default boolean canInsertFluid(@Nullable Direction direction) {
        return true;
    }

    default FluidStack insertFluid(FluidStack fluidStack, int slot, @Nullable Direction direction) {
        // Only oil can be inserted. Any other fluid is handed back whole.
        if(fluidStack.fluid != FluidRegistry.get(BuildCraftUtils.OIL_ID)) return fluidStack;

        int amount = fluidStack.amount;
        // fill returns the amount it accepted, and the rest is handed back. For example, 100
        // offered and 60 accepted returns a stack of 40.
        int used = this.fill(BuildCraftUtils.toOrientation(direction), amount);
        return new FluidStack(fluidStack.fluid, amount - used);
    }

    @Override
    default FluidStack insertFluid(FluidStack fluidStack, @Nullable Direction direction) {
        // Forwards with slot 1, which the three-argument overload ignores.
        return insertFluid(fluidStack, 1, direction);
    }

    default FluidStack getFluid(int slot, @Nullable Direction direction) {
        // Reports the current quantity as oil even when it is 0.
        return new FluidStack(BuildCraftUtils.OIL_ID, this.getLiquidQuantity());
    }

    @SuppressWarnings("UnstableApiUsage")
    default boolean setFluid(int slot, FluidStack fluidStack, @Nullable Direction direction) {
        if(fluidStack.fluid != FluidRegistry.get(BuildCraftUtils.OIL_ID)) return false;

        // Drains the whole tank before filling, so a false result leaves only the partial amount
        // that fill accepted.
        this.empty(Integer.MAX_VALUE, true);
        int result = this.fill(BuildCraftUtils.toOrientation(direction), fluidStack.amount);

        // True only when fill took the entire stack.
        return fluidStack.amount == result;
    }

    default int getFluidSlots(@Nullable Direction direction) {
        return 1;
    }

    default int getFluidCapacity(int slot, @Nullable Direction direction) {
        return this.getCapacity();
    }

    @Override
    default FluidStack[] getFluids(@Nullable Direction direction) {
        // Holds a single stack from getFluid, so the array length matches getFluidSlots.
        return new FluidStack[]{this.getFluid(1, direction)};
    }
}
