/*
 * Declares the Forge calls whose answer depends on the loader underneath: harvest levels, tool
 * classes, block strength, free block ids, and client texture and render hooks. Callers go through
 * the static INSTANCE, which the ForgeStAPI entrypoint fills with a StAPIForge.
 */
package io.github.syvidex.forge.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_13;
import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_54;

/**
 * The Forge calls a loader answers in its own way; INSTANCE holds the implementation in use, null
 * until a loader sets it.
 */
public abstract class VanillaForge {
	/**
	 * Mutable and static: any call through it before a loader sets it throws NullPointerException,
	 * and a later assignment replaces the earlier one.
	 */
	public static VanillaForge INSTANCE;

	public abstract void setBlockHarvestLevel(class_17 block, int meta, String toolClass, int harvestLevel);

	public abstract void removeBlockEffectiveness(class_17 block, int meta, String toolClass);

	public abstract void setToolClass(class_124 toolItem, String toolClass, int harvestLevel);

	public abstract boolean canHarvestBlock(class_17 bl, class_54 player, int md);

	public abstract float blockStrength(class_17 bl, class_54 player, int md);

	public abstract boolean isToolEffective(class_31 ist, class_17 bl, int md);

	public abstract Integer getFreeBlockId(boolean[] configBlocks, int original);

	/**
	 * This and the four render hooks below are client-only, and Fabric strips them outside the
	 * client, so server code must not call them.
	 */
	@Environment(EnvType.CLIENT)
	public abstract void preloadTexture(String texture);

	@Environment(EnvType.CLIENT)
	public abstract void beforeBlockRender(class_17 block, class_13 renderblocks);

	@Environment(EnvType.CLIENT)
	public abstract void afterBlockRender(class_17 block, class_13 renderblocks);

	@Environment(EnvType.CLIENT)
	public abstract void beforeRenderPass(int pass);

	@Environment(EnvType.CLIENT)
	public abstract void afterRenderPass(int pass);
}
