/*
 * Tests the Equivalent Exchange compatibility mixins by calling their handlers directly. It covers
 * the farmland handlers that follow ItemHarvestRing.itemEquipped, the mod_EE handlers that skip
 * the wrapped block and item writes, and the dark axe's mining speed for blocks in a StationAPI
 * tag.
 */
package io.github.syvidex.forge.stapi.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import io.github.syvidex.Handlers;
import io.github.syvidex.forge.stapi.compat.mixin.client.eqex.*;
import java.lang.reflect.Method;
import net.minecraft.*;
import net.modificationstation.stationapi.api.item.tool.StationTool;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.api.util.Identifier;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class EquivalentExchangeTest {
    static final class_17 LOG = new class_17(220, class_15.WOOD), STONE = new class_17(221, class_15.STONE);
    /**
     * The tag every Tool reports as its effective blocks; LOG is added to it in J12.
     */
    static final TagKey<class_17> AXE = TagKey.of(BlockRegistry.INSTANCE.getKey(), Identifier.of("test-c:axe"));

    static class Tool extends class_124 implements StationTool {
        Tool() { super(1200); }
        public void setEffectiveBlocks(TagKey<class_17> t) {}
        public TagKey<class_17> getEffectiveBlocks(class_31 s) { return AXE; }
        public class_428 getMaterial(class_31 s) { return null; }
    }

    /**
     * method_450 false and method_438 1.5 give the fallback speed seen for blocks outside AXE.
     */
    static class Axe extends ItemDarkAxeMixin {
        public boolean method_450(class_17 b) { return false; }
        public float method_438(class_31 s, class_17 b) { return 1.5F; }
    }

    @Test
    void J12_equivalentExchange() throws Exception {
        FarmlandBlockMixin farm = new FarmlandBlockMixin();
        // The static flag is reset in finally so later tests see it cleared.
        ItemHarvestRing.itemEquipped = true;
        try {
            // While equipped, the tick handler returns true from a false original and stepping
            // returns false from true; unequipped, stepping keeps true.
            assertTrue(Handlers.<Boolean>call(farm, "stapi$onTick", false));
            assertFalse(Handlers.<Boolean>call(farm, "stapi$onSteppedOn", true));
        } finally {
            ItemHarvestRing.itemEquipped = false;
        }
        assertTrue(Handlers.<Boolean>call(farm, "stapi$onSteppedOn", true));

        mod_EEMixin ee = new mod_EEMixin();
        // Fails the test if a handler calls the wrapped write, so each cancel handler below is
        // checked to skip it.
        Operation<?> kept = a -> fail("constructor write kept");
        // overloads: Handlers matches by name and count only
        Method blocks = mod_EEMixin.class.getDeclaredMethod("stapi$cancelReplacement", class_17[].class, int.class, class_17.class, Operation.class);
        Method items = mod_EEMixin.class.getDeclaredMethod("stapi$cancelReplacement", class_124[].class, int.class, class_124.class, Operation.class);
        blocks.setAccessible(true);
        items.setAccessible(true);
        // Both overloads get an array of length 1 and a value; they pass by not calling kept.
        blocks.invoke(ee, new class_17[1], 0, LOG, kept);
        items.invoke(ee, new class_124[1], 0, null, kept);
        // Creation of id 221 is cancelled and yields null.
        assertNull(Handlers.call(ee, "stapi$cancelCreation", 221, kept));
        Handlers.call(ee, "stapi$cancelOverride1", class_17.class, null, "x", 1, kept);
        Handlers.call(ee, "stapi$cancelOverride2", class_17.class, null, "x", 1, kept);

        BlockRegistry.INSTANCE.addToTag(AXE, LOG);
        class_31 stack = new class_31(new Tool(), 1, 0);
        Axe axe = new Axe();
        // LOG is in AXE, so the axe speed applies: 14 at first, 20 with chargeLevel 3; STONE is
        // outside the tag and gets method_438's 1.5.
        assertEquals(14F, axe.getMiningSpeedMultiplier(null, stack, null, null, LOG.getDefaultState()));
        axe.chargeLevel = 3;
        assertEquals(20F, axe.getMiningSpeedMultiplier(null, stack, null, null, LOG.getDefaultState()));
        assertEquals(1.5F, axe.getMiningSpeedMultiplier(null, stack, null, null, STONE.getDefaultState()));
    }

    @Test
    void darkToolMaterialIsHighestVanilla() {
        ItemDarkToolMixin tool = new ItemDarkToolMixin() {
            public boolean method_450(class_17 b) { return false; }
            public float method_438(class_31 s, class_17 b) { return 1F; }
        };
        // The constructor-end handler captures a material, after which getMaterial returns
        // class_428.field_1691.
        Handlers.call(tool, "stationapi_captureToolMaterial", new CallbackInfo("<init>", false));
        assertSame(class_428.field_1691, tool.getMaterial(null));
    }
}
