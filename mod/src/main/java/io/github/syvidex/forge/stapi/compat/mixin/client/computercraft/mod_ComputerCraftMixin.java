/*
 * Targets mod_ComputerCraft with a mixin that adds no injections, fields or methods.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.computercraft;

import net.minecraft.mod_ComputerCraft;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(mod_ComputerCraft.class)
public class mod_ComputerCraftMixin {
}
