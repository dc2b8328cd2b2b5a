/*
 * Tests for the Nethercraft compatibility layer. It covers renaming items that are never used,
 * remapping the heat-sand generation id, a tree wrapper that retries placement, the nether biome
 * built from mod_Nether, tool checks that record the target block's metadata and position in
 * ToolHelper, id-based block lookup, and tool materials chosen by harvest level. The mixin's
 * static fields are seeded once from mod_Nether, and registerBiome counts the biomes before and
 * after, so repeated registration stays checkable.
 */
package io.github.syvidex.forge.stapi.compat.nethercraft;

import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import io.github.syvidex.Handlers;
import io.github.syvidex.forge.stapi.common.ToolHelper;
import io.github.syvidex.forge.stapi.compat.mixin.common.nethercraft.*;
import io.github.syvidex.jarmods.compat.nethercraft.NetherCraftHelper;
import io.github.syvidex.modloader.config.MLModConfig;
import io.github.syvidex.modloader.config.entry.BaseConfigEntry;
import java.util.List;
import java.util.Random;
import net.minecraft.*;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.worldgen.BiomeAPI;
import net.modificationstation.stationapi.api.worldgen.biome.BiomeBuilder.BuiltBiome;
import net.modificationstation.stationapi.api.worldgen.biome.BiomeBuilder.SpawnEntry;
import net.modificationstation.stationapi.api.worldgen.surface.SurfaceRule;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class NethercraftTest {
    static final CallbackInfo CI = new CallbackInfo("<init>", false);

    static { // the mixin's shadows of mod_Nether, with heat sand configured as id 1234
        mod_NetherMixin.heatsandID = 1234;
        mod_NetherMixin.nethersand = mod_Nether.nethersand;
        mod_NetherMixin.netherdirt = mod_Nether.netherdirt;
        mod_NetherMixin.purpleshroom = mod_Nether.purpleshroom;
        mod_NetherMixin.greenshroom = mod_Nether.greenshroom;
    }

    /**
     * Registers the biome through the mixin handler. It checks that exactly one nether biome was
     * added and returns that new entry.
     */
    static BuiltBiome registerBiome() {
        int n = BiomeAPI.getNetherBiomes().size();
        Handlers.call(new mod_NetherMixin(), "stapi$registerBiome", CI);
        assertEquals(n + 1, BiomeAPI.getNetherBiomes().size());
        return (BuiltBiome) BiomeAPI.getNetherBiomes().get(n);
    }

    @Test
    void J17_nethercraft() {
        ItemCustomTool fake = new ItemCustomTool(1210, 1, EnumCustomToolMaterial.NETHERWOOD, new class_17[0]);
        fake.method_456("x");
        // The fake item is only in FAKE_ITEMS during the handler call. Removing it afterwards
        // keeps the shared list as it was for the other tests.
        NetherCraftHelper.FAKE_ITEMS.add(fake);
        Handlers.call(mod_NetherMixin.class, "stapi$fixCrashForUnusedItems", CI);
        NetherCraftHelper.FAKE_ITEMS.remove(fake);
        assertEquals("item.nethercraft.item.x", fake.method_443());

        // The configured heat-sand id 1234 becomes 151, and any other id, such as 77, passes
        // through.
        assertEquals(151, Handlers.<Integer>call(mod_NetherMixin.class, "stapi$fixGenId", 1234));
        assertEquals(77, Handlers.<Integer>call(mod_NetherMixin.class, "stapi$fixGenId", 77));

        // For each seed, the wrapper must place every attempt inside the 16 by 16 chunk at x 16
        // and z 48, below y 72, and start one past the current row. It makes nextInt(5) + 35
        // attempts from the same Random and reports true because the second attempt succeeded.
        for (int seed = 0; seed < 10; seed++) {
            int[] n = {0};
            class_239 tree = new class_239() {
                public boolean method_1142(class_18 w, Random r, int x, int y, int z) {
                    assertTrue(x >= 16 && x < 32 && y < 72 && z >= 48 && z < 64);
                    return ++n[0] == 2;
                }
            };
            assertTrue(new NetherTreeFeatureWrapper(tree).method_1142(null, new Random(seed), 16, 99, 48));
            assertEquals(new Random(seed).nextInt(5) + 35, n[0]);
        }

        class_239 old = new NetherTreeFeatureWrapper(null);
        // A feature already in the biome class_153.field_886 must be carried into the new biome.
        // It is removed in `finally` so the shared biome list stays unchanged even if registration
        // fails.
        class_153.field_886.getFeatures().add(old);
        BuiltBiome b;
        try {
            b = registerBiome();
        } finally {
            class_153.field_886.getFeatures().remove(old);
        }
        assertEquals("mod_Nether:Hell", b.name);
        assertEquals(127, b.maxHeight);
        assertFalse(b.method_794());
        assertEquals(8, b.surfaceRules.size());
        assertEquals(new SurfaceRule(mod_Nether.netherdirt, class_17.field_1904, 3, 0, 63), b.surfaceRules.get(0));
        assertInstanceOf(NetherTreeFeatureWrapper.class, b.getFeatures().get(0));
        // The new tree wrapper comes first, followed by the old feature that was carried over.
        assertEquals(List.of(b.getFeatures().get(0), old), b.getFeatures());
        // The hostile spawn entry at index 9 gives class_364 a weight of 14 by default. The ghast
        // test below expects 24.
        assertEquals(new SpawnEntry(class_364.class, 14), b.hostileEntities.get(9));

        ItemCustomToolMixin tool = new ItemCustomToolMixin() {
            public boolean method_450(class_17 block) { return true; }
            public float method_438(class_31 s, class_17 block) { return 3F; }
        };
        class_18 w = new class_18();
        w.method_229(1, 2, 3, 152);
        w.setBlockMeta(1, 2, 3, 7);
        class_339 p = new class_339(1, 2, 3);
        BlockState log = mod_Nether.netherlog.getDefaultState();
        class_31 s = new class_31(0, 1, 0);
        // Both tool checks read the target block's metadata from the world into
        // ToolHelper.targetMetadata, first 7 and then 5 after the change, and the speed check also
        // stores the position.
        assertTrue(tool.isSuitableFor(null, s, w, p, log));
        assertEquals(7, ToolHelper.targetMetadata);
        w.setBlockMeta(1, 2, 3, 5);
        assertEquals(3F, tool.getMiningSpeedMultiplier(null, s, w, p, log));
        assertEquals(5, ToolHelper.targetMetadata);
        assertSame(p, ToolHelper.pos);
    }

    @Test
    void ghastApocalypseRaisesGhastWeight() {
        mod_NetherMixin.ghastApocalypseMode = true;
        try {
            assertEquals(new SpawnEntry(class_364.class, 24), registerBiome().hostileEntities.get(9));
        } finally {
            mod_NetherMixin.ghastApocalypseMode = false;
        }
    }

    @Test
    void blockIdMapping() {
        // Before a mod_Nether config with heatsandID exists, the lookup returns null. Afterwards
        // it resolves to nethersand, while an unknown property such as woreID still returns null.
        assertNull(NetherCraftHelper.getBlockByProps("heatsandID"));
        MLModConfig.register(new MLModConfig("mod_Nether").addEntry(new BaseConfigEntry<>("heatsandID", 151)));
        assertSame(mod_Nether.nethersand, NetherCraftHelper.getBlockByProps("heatsandID"));
        assertNull(NetherCraftHelper.getBlockByProps("woreID"));

        Identifier id = Identifier.of("mod_Nether:151");
        // Registers nethersand under "mod_Nether:151", guarded so that running the test again does
        // not register it twice. fixBlock must then find block 151 there without reading the
        // BLOCKS array, and return null for 159.
        if (BlockRegistry.INSTANCE.get(id) == null) BlockRegistry.INSTANCE.register(id, 151, mod_Nether.nethersand);
        Operation<?> read = a -> fail("BLOCKS read");
        assertSame(mod_Nether.nethersand, Handlers.call(NetherCraftHelperMixin.class, "stapi$fixBlock", new class_17[0], 151, read));
        assertNull(Handlers.call(NetherCraftHelperMixin.class, "stapi$fixBlock", new class_17[0], 159, read));
    }

    @Test
    void toolMaterialByHarvestLevel() {
        int[] level = {2};
        EnumCustomToolMaterialMixin m = new EnumCustomToolMaterialMixin() {
            public int getHarvestLevel() { return level[0]; }
        };
        // Harvest level 2 maps to class_428.IRON and level 7 to class_428.field_1691.
        assertSame(class_428.IRON, m.stationapi$getToolMaterial());
        level[0] = 7;
        assertSame(class_428.field_1691, m.stationapi$getToolMaterial());
    }
}
