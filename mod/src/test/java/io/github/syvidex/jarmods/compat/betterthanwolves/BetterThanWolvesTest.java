/*
 * Tests for the Better Than Wolves mixins that let plants accept any block implementing
 * PlantGrowthSurface as soil. The seed and tree handlers wrap an equality check on the id
 * (`same`), which only passes when both ids match. The soil's canPlantGrowOn must be able to widen
 * that check. The tree's captureBlockId stores the id of the block below in a LocalIntRef, and
 * wrapWithGrassBlock reads it back later.
 */
package io.github.syvidex.jarmods.compat.betterthanwolves;

import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import io.github.syvidex.Handlers;
import io.github.syvidex.jarmods.compat.mixin.client.betterthanwolves.item.SeedsItemMixin;
import io.github.syvidex.jarmods.compat.mixin.client.betterthanwolves.world.TreeFeaturesMixin;
import java.util.Random;
import modloader.ModLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class BetterThanWolvesTest {
    static final class_17 CROP = new class_17(211, class_15.PLANT);

    // a BTW soil that grows the crop and saplings
    static final class_17 SOIL = new Soil();

    /**
     * The soil accepts only CROP and class_17.field_1950, so seeds for any other plant must still
     * be refused.
     */
    static class Soil extends class_17 implements FCUtilsMisc.PlantGrowthSurface {
        Soil() { super(210, class_15.SOIL); }
        public boolean canPlantGrowOn(class_18 w, int x, int y, int z, class_17 plant) {
            return plant == CROP || plant == class_17.field_1950;
        }
    }

    @Test
    void J19_plantsGrowOnAnySoil() {
        class_18 w = new class_18();
        w.method_229(0, 64, 0, SOIL.field_1915);
        w.method_229(1, 64, 0, class_17.field_1946.field_1915);
        Operation<Boolean> same = a -> (int) a[0] == (int) a[1];

        SeedsItemMixin seeds = new SeedsItemMixin(1220) {}, other = new SeedsItemMixin(1221) {};
        // Seeds only plant CROP once their private field_1430 holds CROP's id. `other` keeps its
        // own value, which is not CROP.
        ModLoader.setPrivateValue(SeedsItemMixin.class, seeds, "field_1430", CROP.field_1915);
        // Matching ids pass through the wrapped check. Soil 210 passes for the CROP seeds because
        // the soil at 0, 64, 0 allows CROP, and fails for `other`.
        assertTrue(Handlers.<Boolean>call(seeds, "btw$CanPlantGrowOnBlock", 60, 60, same, w, 5, 5, 5));
        assertTrue(Handlers.<Boolean>call(seeds, "btw$CanPlantGrowOnBlock", 210, 60, same, w, 0, 64, 0));
        assertFalse(Handlers.<Boolean>call(other, "btw$CanPlantGrowOnBlock", 210, 60, same, w, 0, 64, 0));

        TreeFeaturesMixin tree = new TreeFeaturesMixin() {
            public boolean method_1142(class_18 world, Random r, int x, int y, int z) { return false; }
        };
        // The tree is checked one block above the soil: the soil at 0, 64, 0 lets it grow at 0,
        // 65, 0, while 0, 66, 0 has only air below it.
        assertTrue(Handlers.<Boolean>call(tree, "btw$CanPlantGrowOnBlock", 210, 3, same, w, 0, 65, 0));
        assertFalse(Handlers.<Boolean>call(tree, "btw$CanPlantGrowOnBlock", 0, 3, same, w, 0, 66, 0));

        LocalIntRef below = new LocalIntRef() {
            int v;
            public int get() { return v; }
            public void set(int value) { v = value; }
        };
        Operation<Integer> getId = a -> ((class_18) a[0]).method_1776((int) a[1], (int) a[2], (int) a[3]);
        // captureBlockId returns the original lookup's result, 210, and also stores it in `below`.
        // wrapWithGrassBlock is false after capturing the soil and true after capturing the
        // field_1946 block at 1, 64, 0.
        assertEquals(210, Handlers.<Integer>call(tree, "btw$captureBlockId", w, 0, 64, 0, getId, below));
        assertFalse(Handlers.<Boolean>call(tree, "btw$wrapWithGrassBlock", w, 0, 64, 0, 3, below));
        Handlers.call(tree, "btw$captureBlockId", w, 1, 64, 0, getId, below);
        assertTrue(Handlers.<Boolean>call(tree, "btw$wrapWithGrassBlock", w, 1, 64, 0, 3, below));
    }
}
