package io.github.syvidex.forge.stapi.compat.ami;

import modloader.ModLoader;

import net.glasslauncher.mods.alwaysmoreitems.api.ModRegistry;

/**
 * The AMI entrypoint: registers the recipe transfer handlers of each supported mod that is
 * loaded. The plugins name the mods' classes, so each is called only when its mod is present.
 */
public class ForgeAMIPlugin {

	public void register(ModRegistry registry) {
		// The BuildCraft handler is for the Factory's auto workbench.
		if (ModLoader.isModLoaded("mod_BuildCraftFactory")) {
			BuildCraftPlugin.register(registry);
		}
		// Each mod is checked on its own, so either one can be absent without affecting the other.
		if (ModLoader.isModLoaded("mod_IC2Mp")) {
			IC2Plugin.register(registry);
		}
	}
}
