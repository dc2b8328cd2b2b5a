/*
 * Fabric main entrypoint whose onInitialize hook performs no work.
 */
package io.github.syvidex.shockahpi.stapi;

import net.fabricmc.api.ModInitializer;

public class SAPIStAPIMain implements ModInitializer {
	@Override
	public void onInitialize() {
	}
}
