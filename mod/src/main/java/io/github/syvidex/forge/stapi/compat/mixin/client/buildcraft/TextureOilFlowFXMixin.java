/*
 * Lets the oil-flow animation run at sizes other than 16 by 16. reload records the new width and
 * reallocates the four shadowed float buffers. The hard-coded 16, 15, 256 and 255 in tick are
 * replaced by values derived from that width, so tick treats the texture as square and uses width
 * only.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import buildcraft.energy.TextureOilFlowFX;

import io.github.syvidex.modloader.stapi.client.IReloadableBinder;

import net.minecraft.class_336;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(TextureOilFlowFX.class)
public class TextureOilFlowFXMixin extends class_336 implements IReloadableBinder {

	@Shadow
	protected float[] field_1138_g;
	@SuppressWarnings("MissingUnique")
	@Shadow
	protected float[] field_1137_h;
	@Shadow
	protected float[] field_1136_i;
	@Shadow
	protected float[] field_1135_j;

	/**
	 * Starts at 16, so tick produces exactly its original constants until reload is first called.
	 */
	@Unique
	private int currentSize = 16;

	public TextureOilFlowFXMixin(int sprite) {
		super(sprite);
	}

	@ModifyConstant(
			method = "tick", constant = @Constant(intValue = 16)
	)
	private int stapi$fixWidthAndHeight1(int constant) {
		return currentSize;
	}

	@ModifyConstant(
			method = "tick", constant = @Constant(intValue = 15)
	)
	private int stapi$fixWidthAndHeight2(int constant) {
		return currentSize - 1;
	}

	@ModifyConstant(
			method = "tick", constant = @Constant(intValue = 256)
	)
	private int stapi$fixWidthTimesHeight1(int constant) {
		return currentSize * currentSize;
	}

	/**
	 * For currentSize 32, the four constants become 32, 31, 1024 and 1023.
	 */
	@ModifyConstant(
			method = "tick", constant = @Constant(intValue = 255)
	)
	private int stapi$fixWidthTimesHeight2(int constant) {
		return currentSize * currentSize - 1;
	}

	@Override
	public void reload(int width, int height) {
		// Buffers are sized width times height, while tick indexes them by currentSize squared.
		currentSize = width;
		int square = width * height;
		this.field_1138_g = new float[square];
		this.field_1137_h = new float[square];
		this.field_1136_i = new float[square];
		this.field_1135_j = new float[square];
	}
}
