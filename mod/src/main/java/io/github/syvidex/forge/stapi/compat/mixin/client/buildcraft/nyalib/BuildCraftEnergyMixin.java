/*
 * Once BuildCraftEnergy.ModsLoaded returns, registers BuildCraft oil as a NyaLib fluid built from
 * the still and moving oil blocks, and gives it the display name "Oil".
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.nyalib;

import io.github.syvidex.forge.stapi.compat.NyaLibUtils;
import io.github.syvidex.forge.stapi.compat.buildcraft.BuildCraftUtils;

import modloader.ModLoader;

import net.minecraft.BuildCraftEnergy;
import net.minecraft.class_17;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BuildCraftEnergy.class)
public class BuildCraftEnergyMixin {

    @Shadow public static class_17 oilStill;

    @Shadow public static class_17 oilMoving;

    /**
     * Runs at RETURN, so the shadowed oilStill and oilMoving fields hold whatever ModsLoaded
     * assigned. The localization key takes the form fluid.<namespace>.<path>.name, built from
     * OIL_ID.
     */
    @Inject(method = "ModsLoaded", at = @At(value = "RETURN"))
    private static void nyalib$registerOil(CallbackInfo ci) {
        // Register the oil into NyaLib
        NyaLibUtils.registerFluid(BuildCraftUtils.OIL_ID, oilStill, oilMoving, 0x202020);

        // Add localization
        ModLoader.AddLocalization("fluid." + BuildCraftUtils.OIL_ID.namespace + "." + BuildCraftUtils.OIL_ID.path + ".name", "Oil");
    }
}
