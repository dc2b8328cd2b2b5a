/*
 * Adapts a NyaLib fluid handler to BuildCraft's liquid container interface so BuildCraft can push
 * oil into it and draw oil out of it. Filling takes its side from the caller's orientation, while
 * emptying always uses the direction stored in the record.
 */
package io.github.syvidex.forge.stapi.compat.buildcraft;

import buildcraft.api.Orientations;
import buildcraft.core.ILiquidContainer;

import net.danygames2014.nyalib.fluid.FluidRegistry;
import net.danygames2014.nyalib.fluid.FluidStack;
import net.danygames2014.nyalib.fluid.block.FluidHandler;
import net.modificationstation.stationapi.api.util.math.Direction;

public record NyaLibLiquidContainer(FluidHandler fluidHandler, Direction direction) implements ILiquidContainer {

	@Override
	public int fill(Orientations orientations, int quantity) {
		// Returns how much oil was accepted: the requested quantity minus what the handler hands
		// back, so inserting 1000 with 250 returned reports 750.
		Direction direction = BuildCraftUtils.toDirection(orientations);
		if(fluidHandler.canInsertFluid(direction)) {
			FluidStack result = fluidHandler.insertFluid(new FluidStack(BuildCraftUtils.OIL_ID, quantity), direction);
			return quantity - result.amount;
		}
		return 0;
	}

	/**
	 * With remove, oil is really extracted and the amount taken is reported, or 0 if nothing came
	 * back. Without remove, oil is only summed across the handler's stacks and capped at quantity:
	 * stacks of 300 and 500 with quantity 600 give 300 plus 300, which is 600.
	 */
	@Override
	public int empty(int quantity, boolean remove) {
		int extracted = 0;
		int toExtract = quantity;
		if(fluidHandler.canExtractFluid(direction)) {
			if(remove) {
				FluidStack result = fluidHandler.extractFluid(FluidRegistry.get(BuildCraftUtils.OIL_ID), quantity, direction);
				return result == null ? 0 : result.amount;
			} else {
				FluidStack[] stacks = fluidHandler.getFluids(direction);
				for(FluidStack stack : stacks) {
					if(stack != null && stack.fluid.getIdentifier() == BuildCraftUtils.OIL_ID) {
						if(toExtract >= stack.amount) {
							toExtract -= stack.amount;
							extracted += stack.amount;
						} else {
							extracted += toExtract;
							toExtract = 0;
						}
					}
				}
			}
		}
		return extracted;
	}

	@Override
	public int getLiquidQuantity() {
		return 0;
	}

	@Override
	public int getCapacity() {
		return 0;
	}
}
