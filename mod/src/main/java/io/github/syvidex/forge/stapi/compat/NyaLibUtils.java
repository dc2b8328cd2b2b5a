package io.github.syvidex.forge.stapi.compat;

import net.danygames2014.nyalib.fluid.Fluid;
import net.danygames2014.nyalib.fluid.FluidRegistry;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.util.Identifier;

public class NyaLibUtils {

	/**
	 * Registers a mod's liquid blocks in NyaLib's FluidRegistry under the identifier, so
	 * FluidRegistry.get(identifier) finds it afterwards.
	 */
	public static void registerFluid(Identifier identifier, class_17 still, class_17 flowing, int colour) {
		// Every call builds a new Fluid from still, flowing and colour as they are given.
		FluidRegistry.register(new Fluid(identifier, still, flowing, colour));
	}
}
