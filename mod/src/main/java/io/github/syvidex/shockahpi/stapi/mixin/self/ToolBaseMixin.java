/*
 * Registers each ToolBase's mineBlocks list with ObjectListTracker against BlockRegistry once
 * construction finishes.
 */
package io.github.syvidex.shockahpi.stapi.mixin.self;

import io.github.syvidex.shockahpi.stapi.utils.ObjectListTracker;

import java.util.ArrayList;

import net.modificationstation.stationapi.api.registry.BlockRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import shockahpi.BlockHarvestPower;
import shockahpi.ToolBase;

@Mixin(ToolBase.class)
public class ToolBaseMixin {
    @Shadow public ArrayList<BlockHarvestPower> mineBlocks;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void stapi$init(CallbackInfo ci) {
        // The getter and setter let the tracker read and rewrite each BlockHarvestPower's blockID.
        // Hooking at RETURN ensures mineBlocks is already assigned, and entries added later join
        // the same list object.
        ObjectListTracker.register(
                BlockRegistry.INSTANCE,
                mineBlocks,
                blockHarvestPower -> blockHarvestPower.blockID,
                (blockHarvestPower, blockID) -> blockHarvestPower.blockID = blockID
        );
    }
}
