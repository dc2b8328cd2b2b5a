/*
 * Unit tests for the BuildCraft compatibility mixins. Each handler is called through
 * Handlers.call. Its original Operation is given as `no`, which fails the test if the handler
 * falls back to it. The test covers engine, tank and pump recipes, item and drop ids, fuel burn
 * time, and the resized buffers of the oil flow texture. Recipes are recorded first and
 * re-registered second, so the later `out` checks only pass if that order is kept.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.builders.BlockMarker;
import buildcraft.energy.BlockEngine;
import buildcraft.factory.BlockPump;
import buildcraft.factory.BlockTank;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import io.github.syvidex.Handlers;
import modloader.ModLoader;
import net.minecraft.class_124;
import net.minecraft.class_15;
import net.minecraft.class_31;
import net.modificationstation.stationapi.api.recipe.FuelRegistry;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class BuildCraftMixinTest {
    static final class_124 FUEL = new class_124(1100);

    /**
     * Finds the recipe whose pattern is this exact array, compared by identity and not by content.
     * It then checks the output's id, count and damage, and throws if no such recipe was
     * registered.
     */
    static void out(Object[] pattern, int id, int count, int damage) {
        class_31 s = ModLoader.getRecipes().stream().filter(e -> e.getValue() == pattern).findFirst().orElseThrow().getKey();
        assertEquals(id, s.field_753);
        assertEquals(count, s.field_751);
        assertEquals(damage, s.method_722());
    }

    @Test
    void J10_recipesFuelAndOilTexture() {
        // Any handler that calls the original operation fails the test here. Each assertion
        // therefore proves that the handler produced the value itself.
        Operation<Void> no = a -> fail();
        CallbackInfo ci = new CallbackInfo("ModsLoaded", false);
        // The shared static block fields are set before the handlers run, because the
        // re-registered outputs take their ids from these blocks.
        BuildCraftEnergyMixin.engineBlock = new BlockEngine(180, class_15.STONE);
        BuildCraftFactoryMixin.tankBlock = new BlockTank(181, class_15.STONE);
        BuildCraftFactoryMixin.pumpBlock = new BlockPump(182, class_15.STONE);
        Object[] e = {"e"}, t = {"t"}, p = {"p"};
        // The redirected call records the recipe instead of registering it. The outputs only
        // appear in ModLoader's list after the matching reregister call.
        Handlers.call(BuildCraftEnergyMixin.class, "stapi$redirectRecipes", null, new class_31(5, 2, 3), e, no);
        Handlers.call(BuildCraftEnergyMixin.class, "stapi$reregisterRecipes", ci);
        Handlers.call(BuildCraftFactoryMixin.class, "stapi$redirectTankRecipe", null, new class_31(9, 4, 1), t, no);
        Handlers.call(BuildCraftFactoryMixin.class, "stapi$redirectPumpRecipe", null, new class_31(9, 4, 1), p, no);
        Handlers.call(BuildCraftFactoryMixin.class, "stapi$reregisterRecipes", ci);
        out(e, 180, 2, 3);
        // The tank and pump outputs come back as count 1 and damage 0, not the recorded 4 and 1.
        // The engine output keeps its count of 2 and damage of 3 and only takes the block id 180.
        out(t, 181, 1, 0);
        out(p, 182, 1, 0);
        class_124[] items = new class_124[1];
        Handlers.call(BuildCraftEnergyMixin.class, "stapi$doNotOverwriteItems", items, 0, FUEL, no);
        // The slot stays null, and `no` was never run, so the handler skipped the store of FUEL
        // into the item array.
        assertNull(items[0]);
        BlockMarker marker = new BlockMarker(194, class_15.STONE) { public class_124 asItem() { return FUEL; } };
        assertEquals(FUEL.field_461, (int) Handlers.call(new BlockMarkerMixin(), "stapi$fixDrop", marker, no));
        assertSame(FUEL, Handlers.<class_31>call(BuildCraftBlockUtilMixin.class, "stapi$fixItemStack", FUEL.field_461, 1, 0, no).method_694());

        // With FUEL registered at 1600, the engine handler sets the return value to 1600. A null
        // stack leaves the callback uncancelled, so the original burn-time logic still runs.
        FuelRegistry.addFuelItem(FUEL, 1600);
        CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("getItemBurnTime", true);
        Handlers.call(new TileEngineMixin(), "stapi$getItemBurnTime", new class_31(FUEL, 1, 0), cir);
        assertEquals(1600, cir.getReturnValue());
        cir = new CallbackInfoReturnable<>("getItemBurnTime", true);
        Handlers.call(new TileEngineMixin(), "stapi$getItemBurnTime", null, cir);
        assertFalse(cir.isCancelled());

        TextureOilFlowFXMixin fx = new TextureOilFlowFXMixin(0);
        // Reloading at 32 by 32 sizes each of the four float buffers to 32 * 32 = 1024.
        fx.reload(32, 32);
        for (float[] a : new float[][]{fx.field_1138_g, fx.field_1137_h, fx.field_1136_i, fx.field_1135_j})
            assertEquals(1024, a.length);
        // The handlers swap the hard-coded sizes for the reloaded ones: 16 becomes 32, 15 becomes
        // 31, 256 becomes 1024 and 255 becomes 1023.
        assertEquals(32, (int) Handlers.call(fx, "stapi$fixWidthAndHeight1", 16));
        assertEquals(31, (int) Handlers.call(fx, "stapi$fixWidthAndHeight2", 15));
        assertEquals(1024, (int) Handlers.call(fx, "stapi$fixWidthTimesHeight1", 256));
        assertEquals(1023, (int) Handlers.call(fx, "stapi$fixWidthTimesHeight2", 255));
    }
}
