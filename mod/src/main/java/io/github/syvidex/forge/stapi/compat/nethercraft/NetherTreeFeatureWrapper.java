package io.github.syvidex.forge.stapi.compat.nethercraft;

import java.util.Random;

import net.minecraft.class_18;
import net.minecraft.class_239;

public class NetherTreeFeatureWrapper extends class_239 {
	private final class_239 feature;

	public NetherTreeFeatureWrapper(class_239 feature) {
		this.feature = feature;
	}

	@Override
	public boolean method_1142(class_18 world, Random random, int x, int y, int z) {
		// Runs the wrapped feature many times at random spots in the chunk; the given y is not used
		boolean result = false;
		// Between 35 and 39 attempts per call, since nextInt(5) yields 0 to 4.
		final int iterations = random.nextInt(5) + 35;
		for (int i = 0; i < iterations; i++) {
			final int randomX = x + random.nextInt(16);
			// Height is drawn from 0 to 71.
			final int randomY = random.nextInt(72);
			final int randomZ = z + random.nextInt(16);
			// Using |= keeps every attempt running and returns true if at least one placement
			// succeeded.
			result |= feature.method_1142(world, random, randomX, randomY, randomZ);
		}
		return result;
	}
}
