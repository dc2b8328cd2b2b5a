/*
 * Registers the mineBlocks list of each Tool built through its eight-argument constructor with
 * ObjectListTracker against BlockRegistry.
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
import shockahpi.Tool;
import shockahpi.ToolBase;

@Mixin(Tool.class)
public class ToolMixin {
    @Shadow public ArrayList<BlockHarvestPower> mineBlocks;

    /**
     * Only this constructor is hooked, the one taking usingSAPI, a ToolBase, two ints and four
     * floats. Tools made through any other constructor register nothing here.
     */
    @Inject(method = "<init>(ZLshockahpi/ToolBase;IIFFFF)V", at = @At("RETURN"))
    private void stapi$init(boolean usingSAPI, ToolBase toolBase, int itemID, int uses, float baseDamage, float basePower, float toolSpeed, float defaultSpeed, CallbackInfo ci) {
        // As in ToolBaseMixin, the lambdas let the tracker read and rewrite each entry's blockID.
        ObjectListTracker.register(
                BlockRegistry.INSTANCE,
                mineBlocks,
                blockHarvestPower -> blockHarvestPower.blockID,
                (blockHarvestPower, blockID) -> blockHarvestPower.blockID = blockID
        );
    }
}
