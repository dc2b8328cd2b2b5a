package io.github.syvidex.modloader.stapi.compat;

import static io.github.syvidex.Handlers.call;
import static net.minecraft.mod_PortalGun.*;
import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.sugar.ref.LocalDoubleRef;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.TextureOilFlowFXMixin;
import io.github.syvidex.modloader.stapi.client.ClientModLoaderEvents;
import io.github.syvidex.modloader.stapi.compat.mixin.butterflies.ItemButterflyJarMixin;
import io.github.syvidex.modloader.stapi.compat.mixin.butterflies.ItemButterflyPaintingMixin;
import io.github.syvidex.modloader.stapi.compat.mixin.coralreef.BlockCoralMixin;
import io.github.syvidex.modloader.stapi.compat.mixin.portalgun.client.mod_PortalGunMixin;
import io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common.Portal_BlockCubeMixin;
import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;
import java.util.Arrays;
import java.util.Random;
import modloader.ModLoader;
import net.minecraft.*;
import net.modificationstation.stationapi.api.client.event.texture.TextureRegisterEvent;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlases;
import net.modificationstation.stationapi.api.item.ItemConvertible;
import net.modificationstation.stationapi.impl.event.StationEventBus;
import io.github.syvidex.modloader.remapper.ApronMappingsConfig;
import io.github.syvidex.modremappingapi.impl.RemapperHost;
import java.util.List;
import net.fabricmc.loader.impl.launch.FabricMixinBootstrap;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class ModLoaderModsTest {
    static final BlockCoral CORAL = new BlockCoral(230, 7, class_15.PLANT);
    static final class_17[] PG = new class_17[9];
    static {
        new ItemCoral(230 - 256);
        // Each block item gets id 231 + i - 256, the index pattern that puts it in the same global
        // slot as its block.
        for (int i = 0; i < 9; i++) { PG[i] = new class_17(231 + i, class_15.STONE); new class_124(231 + i - 256); }
        PortalMod = PG[0]; PortalCube = PG[1]; PortalGrid = PG[2]; PortalHEPT = PG[3]; PortalHEPC = PG[4];
        PortalSign = PG[5]; PortalSpawner = PG[6]; PortalCheckpoint = PG[7]; PortalAFP = PG[8];
        PortalRecord = new class_124(1300); PortalRecord2 = new class_124(1301); Portal2Record = new class_124(1302);
        portalblockID = 900; portalcubeID = 901; portalgridID = 902; portalheptID = 903; portalhepcID = 904; portalsignID = 905;
        portalspawnerID = 906; portalcheckpointID = 907; portalafpID = 908; portalrecordID = 909; portalrecord2ID = 910; portal2recordID = 911;
    }

    /**
     * Makes the coral mixin an ItemConvertible whose item is CORAL's, so the drop handler can find
     * an item id.
     */
    static class Coral extends BlockCoralMixin implements ItemConvertible { public class_124 asItem() { return CORAL.asItem(); } }
    /**
     * Minimal LocalRef holding one value, so a handler's writes can be read back as `v`.
     */
    static class R<T> implements LocalRef<T> { T v; public T get() { return v; } public void set(T t) { v = t; } }
    static class D implements LocalDoubleRef { double v; public double get() { return v; } public void set(double t) { v = t; } }

    @Test
    void J21_butterfliesCoral() {
        CallbackInfo ci = new CallbackInfo("<init>", false);
        ItemButterflyJarMixin jar = new ItemButterflyJarMixin();
        call(jar, "stapi$setGoldenJar", 2025, ci);
        // After setGoldenJar(2025), isGoldenJar returns true even though the original returns
        // false, and the butterfly id for 9 is 2. After 2010, the result is false against an
        // original true, and the id is 3.
        assertTrue((boolean) call(jar, "stapi$isGoldenJar", 0, 0, (Operation<Boolean>) a -> false));
        assertEquals(2, (int) call(jar, "stapi$getButterflyId", 9));
        call(jar, "stapi$setGoldenJar", 2010, ci);
        assertFalse((boolean) call(jar, "stapi$isGoldenJar", 0, 0, (Operation<Boolean>) a -> true));
        assertEquals(3, (int) call(jar, "stapi$getButterflyId", 9));
        ItemButterflyPaintingMixin painting = new ItemButterflyPaintingMixin();
        call(painting, "stapi$setButterflyId", 2083, ci);
        assertEquals(3, (int) call(painting, "stapi$getButterflyId", 9));
        // The coral drop handler sets the return value to 230, CORAL's item id, and cancels, so
        // the original drop logic does not run.
        CallbackInfoReturnable<Integer> cir = new CallbackInfoReturnable<>("getDroppedItemId", true, 0);
        call(new Coral(), "stapi$fixDrop", 5, new Random(), cir);
        assertEquals(230, cir.getReturnValue());
        assertTrue(cir.isCancelled());
    }

    @Test
    void J22_portalGunIds() {
        for (int i = 0; i < 9; i++) {
            // Block ids 900 to 908 map to 231 to 239 both as blocks and as items. The record ids
            // 909 to 911 map to 1556 to 1558 as blocks but have no item mapping, so that lookup
            // gives -1. So does the id -1 itself.
            assertEquals(231 + i, PortalGunUtils.getDynamicIdFor(900 + i));
            assertEquals(231 + i, PortalGunUtils.getItemDynamicIdFor(900 + i));
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(1556 + i, PortalGunUtils.getDynamicIdFor(909 + i));
            assertEquals(-1, PortalGunUtils.getItemDynamicIdFor(909 + i));
        }
        assertEquals(-1, PortalGunUtils.getDynamicIdFor(-1));
        assertEquals(-1, PortalGunUtils.getItemDynamicIdFor(-1));
        Operation<Integer> cube = a -> portalcubeID;
        // Both handlers take the original portalcubeID of 901 and return the dynamic id 232.
        assertEquals(232, (int) call(Portal_BlockCubeMixin.class, "stapi$fixId", cube));
        assertEquals(232, (int) call(io.github.syvidex.modloader.stapi.compat.mixin.portalgun.common.mod_PortalGunMixin.class, "stapi$fixItemIds", cube));
    }

    @Test
    void J23_portalGunRender() {
        mod_PortalGunMixin m = new mod_PortalGunMixin();
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("renderPortal", true);
        R<Atlas.Sprite> s1 = new R<>(), s2 = new R<>(), s3 = new R<>();
        // The three texture indices 17, 34 and 51 are resolved to terrain atlas sprites and stored
        // in s1, s2 and s3.
        call(m, "stapi$getSprite$three", null, null, 0, 0, 0, PG[0], cir, 17, 34, 51, s1, s2, s3);
        Atlas t = Atlases.getTerrain();
        assertSame(t.getTexture(17), s1.v);
        assertSame(t.getTexture(34), s2.v);
        assertSame(t.getTexture(51), s3.v);
        // The twelve UV refs come out grouped in fours: s2's values in 0 to 3, s3's in 4 to 7 and
        // s1's in 8 to 11.
        D[] d = fix(m, "stapi$fixUV$three", 12, null, null, 0, 0, 0, PG[0], cir, s1, s2, s3);
        assertUV(s1.v, d, 8);
        assertUV(s2.v, d, 0);
        assertUV(s3.v, d, 4);
        // The returned index is only a key. After the texture register event, TEXTURES maps it to
        // an atlas slot holding the fizzler sprite, and fixTextureId rewrites the original index
        // to that slot.
        int index = call(mod_PortalGunMixin.class, "stapi$registerAnimationTexture", "/terrain.png");
        postTextureEvent();
        int atlasIndex = ClientModLoaderEvents.TEXTURES.get(index);
        assertEquals("/portalgun/Block_PortalFizzler.png", t.getTexture(atlasIndex).id.path);
        assertEquals(atlasIndex, (int) call(m, "stapi$fixTextureId", (Operation<Integer>) x -> index));
    }

    /**
     * Posts a texture register event on a new bus with only ClientModLoaderEvents registered, so
     * its texture handling runs without the rest of the client.
     */
    static void postTextureEvent() {
        StationEventBus bus = new StationEventBus();
        bus.register(ClientModLoaderEvents.class);
        bus.post(new TextureRegisterEvent());
    }

    @Test
    void reloadableAnimationsTakeTheAtlasCellSize() {
        TextureOilFlowFXMixin oil = new TextureOilFlowFXMixin(ModLoader.addOverride("/terrain.png", "/test/oil.png"));
        ModLoader.addAnimation(oil);
        ModLoader.addAnimation(new class_336(3));
        // The cell size is 32 only while the event runs and is reset to 16 in `finally`. The oil
        // animation still reporting 32 afterwards shows that it kept the size it was given at
        // registration.
        Atlases.getTerrain().setCellSize(32);
        try {
            postTextureEvent();
        } finally {
            Atlases.getTerrain().setCellSize(16);
        }
        assertEquals(32, (int) call(oil, "stapi$fixWidthAndHeight1", 16));
    }

    @Test
    void portalGunRenderTwoAndOne() {
        mod_PortalGunMixin m = new mod_PortalGunMixin();
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("renderAFP", true);
        R<Atlas.Sprite> s1 = new R<>(), s2 = new R<>();
        call(m, "stapi$getSprite$two1", null, null, 0, 0, 0, PG[8], cir, 17, 34, s1, s2);
        // With two sprites, texture 34's UVs land in refs 0 to 3 and texture 17's in refs 4 to 7.
        // The single-sprite path fills refs 0 to 3.
        D[] d = fix(m, "stapi$fixUV$two", 8, null, null, 0, 0, 0, PG[8], cir, s1, s2);
        assertUV(Atlases.getTerrain().getTexture(17), d, 4);
        assertUV(Atlases.getTerrain().getTexture(34), d, 0);
        call(m, "stapi$getSprite$one", null, null, 0, 0, 0, PG[5], cir, 51, s1);
        assertUV(Atlases.getTerrain().getTexture(51), fix(m, "stapi$fixUV$one", 4, null, null, 0, 0, 0, PG[5], cir, s1), 0);
    }

    /**
     * Copies the leading handler arguments, appends n new D refs, calls the handler with all of
     * them and returns the refs so their values can be read.
     */
    static D[] fix(mod_PortalGunMixin m, String name, int n, Object... head) {
        Object[] a = Arrays.copyOf(head, head.length + n);
        D[] d = new D[n];
        for (int i = 0; i < n; i++) a[head.length + i] = d[i] = new D();
        call(m, name, a);
        return d;
    }

    /**
     * Compares refs i to i + 3 against the sprite's start U, end U, start V and end V, in that
     * order.
     */
    static void assertUV(Atlas.Sprite s, D[] d, int i) {
        assertArrayEquals(new double[]{s.getStartU(), s.getEndU(), s.getStartV(), s.getEndV()}, new double[]{d[i].v, d[i + 1].v, d[i + 2].v, d[i + 3].v});
    }

    @Test
    void J20_remapperAddsMixinConfig() {
        // Bootstraps Fabric's mixin setup before the remapper runs. The test then checks the
        // context "modloader", an ApronMappingsConfig, and that the compat mixin config was added.
        FabricMixinBootstrap.init();
        MLStAPICompatMain remapper = new MLStAPICompatMain();
        RemapperHost.Result result = RemapperHost.run(List.of(remapper));
        assertEquals("modloader", result.contexts().get(remapper));
        assertInstanceOf(ApronMappingsConfig.class, result.mappingsConfigs().get(remapper));
        assertTrue(FabricMixinBootstrap.getConfigNames().contains("modloader-stapi-compat.mixins.json"));
    }
}
