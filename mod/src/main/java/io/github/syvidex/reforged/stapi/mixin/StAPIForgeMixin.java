/*
 * Hooks the start of StAPIForge.isToolClassEffective and, for the "paxel" tool class, looks the
 * block up in the pickaxe, axe and shovel sets of the shared toolEffectiveness map, returning true
 * on a hit. Any other case falls through to the original method, so a paxel not in those sets, or
 * any other tool class, gets its normal answer.
 */
package io.github.syvidex.reforged.stapi.mixin;

import io.github.syvidex.forge.stapi.common.MetaBlockState;
import io.github.syvidex.forge.stapi.impl.StAPIForge;

import it.unimi.dsi.fastutil.objects.ObjectOpenHashSet;
import it.unimi.dsi.fastutil.objects.ObjectSet;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceMap;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * A mixin making the "paxel" tool class effective on every block a pickaxe, axe or shovel is effective on
 */
@Mixin(StAPIForge.class)
public class StAPIForgeMixin {
	/**
	 * Shadow of StAPIForge's static map from tool class name to the set of block states that tool
	 * class is effective on.
	 */
	@Shadow
	@Final
	public static Reference2ReferenceMap<String, ObjectSet<MetaBlockState>> toolEffectiveness;

	@Inject(method = "isToolClassEffective", at = @At("HEAD"), cancellable = true)
	private static void reforged$addPaxelSupport(String toolClass, MetaBlockState metaBlockState, CallbackInfoReturnable<Boolean> cir) {
		// computeIfAbsent stores an empty set for a missing key, so no lookup sees null. The
		// checks stop at the first hit: a block only in the axe set fails pickaxe, passes axe, and
		// shovel is never checked.
		if (toolClass.equals("paxel") && (toolEffectiveness.computeIfAbsent("pickaxe", k -> new ObjectOpenHashSet<>()).contains(metaBlockState) || toolEffectiveness.computeIfAbsent("axe", k -> new ObjectOpenHashSet<>()).contains(metaBlockState) || toolEffectiveness.computeIfAbsent("shovel", k -> new ObjectOpenHashSet<>()).contains(metaBlockState)))
			cir.setReturnValue(true);
	}
}
