/*
 * Exercises the ShockAhPI compatibility layer against StationAPI registries: chunk class
 * replacement, dimension numbering and portals, achievement pages, tool harvest lists that follow
 * block-id remapping, and item reach. Handlers are invoked through Handlers.call on hand-built
 * mixin instances whose shadowed fields are assigned directly, so each test first wires the fields
 * a handler reads. Tests share global state, including the current mod in MLImplHelper,
 * DimensionBase.list, remap listeners on the registries, and SAPI's reach list.
 */
package io.github.syvidex.shockahpi.stapi;

import static io.github.syvidex.Handlers.call;
import static org.junit.jupiter.api.Assertions.*;

import io.github.syvidex.modloader.impl.MLImplHelper;
import io.github.syvidex.modremappingapi.api.v2.VisitorInfos;
import io.github.syvidex.shockahpi.stapi.client.ShockAhPIAchievementPage;
import io.github.syvidex.shockahpi.stapi.mixin.*;
import io.github.syvidex.shockahpi.stapi.mixin.self.*;
import io.github.syvidex.shockahpi.stapi.utils.*;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;
import java.util.*;
import modloader.ModLoader;
import net.minecraft.*;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.registry.*;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.impl.world.chunk.FlattenedChunk;
import net.fabricmc.loader.impl.launch.Launcher;
import net.modificationstation.stationapi.api.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import shockahpi.*;

class ShockAhPITest {
    /**
     * Id 240 is the block placed in the legacy chunk data and the target of the remapped tool
     * entries.
     */
    static final class_17 B = new class_17(240, class_15.STONE);
    static final CallbackInfo CI = new CallbackInfo("x", false);

    /**
     * Reads kv as old/new pairs, e.g. map(242, 243); an odd-length argument throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    static Int2IntOpenHashMap map(int... kv) {
        Int2IntOpenHashMap m = new Int2IntOpenHashMap();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Each portal reports dimension n, so getDimension, getDimensionScale and getTravelAgent
     * resolve by that number.
     */
    static NetherPortalBlockMixin portal(int n) {
        return new NetherPortalBlockMixin() { public int getDimNumber() { return n; } };
    }

    /**
     * Asks the isSuitableFor handler, with a base answer of false, whether a stack of item can
     * harvest B.
     */
    static boolean suitable(class_124 item) {
        return call(ToolEffectivenessImplMixin.class, "shockahpi$isSuitableFor", false, new class_31(item, 1, 0), new BlockState(B));
    }

    @Test
    void J26_chunks() {
        VisitorInfos vi = new VisitorInfos();
        SAPIStAPICompatMain main = new SAPIStAPICompatMain();
        // Pre-visitors add no instantiation rewrite; only the post-visitors below do.
        main.registerPreVisitors(vi);
        assertTrue(vi.getInstantiations().isEmpty());
        main.registerPostVisitors(vi);
        // Construction of class_43 is redirected to FlattenedChunk, with both names in internal
        // slash form.
        assertEquals(Map.of(class_43.class.getName().replace('.', '/'), FlattenedChunk.class.getName().replace('.', '/')), vi.getInstantiations());
        FlattenedChunk chunk = new FlattenedChunk(null, 0, 0);
        // Both views forward fromLegacy to the same chunk, so legacy bytes from either land in it.
        FlattenedChunkMixin plain = new FlattenedChunkMixin() {
            public void fromLegacy(byte[] b) { chunk.fromLegacy(b); }
            public void ctr(class_18 w, int x, int z) {}
        }, legacy = new FlattenedChunkMixin() {
            public void fromLegacy(byte[] b) { chunk.fromLegacy(b); }
            public void ctr(class_18 w, int x, int z) {}
        };
        // plain was given no legacy bytes, and the update must still complete.
        call(plain, "sapi$updateTiles", CI);
        byte[] tiles = new byte[32768];
        // Byte 5 stands for column (0, 0) at y = 5, which the assertion below reads back as B.
        tiles[5] = (byte) 240;
        legacy.ctr(null, tiles, 0, 0);
        call(legacy, "sapi$updateTiles", CI);
        // Fills the height map before the block is read back.
        chunk.populateHeightMapOnly();
        assertSame(B, chunk.getBlockState(0, 5, 0).getBlock());
    }

    @Test
    void J28_dimensions() {
        DimensionBaseMixin[] m = new DimensionBaseMixin[3];
        // Two mods ask for 240; the third request gets 242 because 240 and 241 are already taken.
        int[] nums = {240, 241, 240};
        for (int i = 0; i < 3; i++) {
            MLImplHelper.getInstance().setCurrentMod("sapi" + i);
            m[i] = new DimensionBaseMixin() { public class_50 getWorldProvider() { return null; } };
            call(m[i], "stapi$init", nums[i], class_50.class, null, CI);
        }
        // Cleared so later registrations are not credited to sapi2.
        MLImplHelper.getInstance().setCurrentMod(null);
        assertEquals(242, m[2].number);
        // The identifier keeps the requested number: the mod that got 242 is named sapi2:240.
        assertEquals(Identifier.of("sapi2:240"), portal(242).getDimension(null));
        assertEquals(Identifier.of("sapi0:240"), portal(240).getDimension(null));
        DimensionBase base = new DimensionBase(242, null, class_467.class) {
            // Scales x and z by 8, which the portal reports as 8.0 for dimension 242.
            public Loc getDistanceScale(Loc l, boolean in) { return new Loc(l.x * 8, l.y, l.z * 8); }
        };
        assertEquals(8.0, portal(242).getDimensionScale(null));
        assertNotNull(portal(242).getTravelAgent(null));
        // Points the shadowed list at the real one so the remap subscription updates registered
        // dimensions.
        DimensionBaseMixin.list = DimensionBase.list;
        call(DimensionBaseMixin.class, "stapi$subscribeToRemapping", CI);
        // Remapping 242 to 243 renumbers the registered dimension.
        DimensionRegistry.INSTANCE.remap(map(242, 243));
        assertEquals(243, base.number);
    }

    @Test
    void unknownDimension() {
        // An unregistered number yields scale 1.0, no travel agent, and an exception from
        // getDimension.
        assertEquals(1.0, portal(253).getDimensionScale(null));
        assertNull(portal(253).getTravelAgent(null));
        assertThrows(IllegalArgumentException.class, () -> portal(253).getDimension(null));
    }

    @Test
    void J29_achievementPages() {
        // The current mod prefixes the page id: "My Page" becomes sapi:my_page.
        MLImplHelper.getInstance().setCurrentMod("sapi");
        ACPage p = new ACPage("My Page");
        p.bgSprite = 7;
        ShockAhPIAchievementPage page = new ShockAhPIAchievementPage(p);
        MLImplHelper.getInstance().setCurrentMod(null);
        assertEquals(Identifier.of("sapi:my_page"), page.getId());
        assertEquals("My Page", ModLoader.getLocalization("gui.stationapi.achievementPage.sapi.my_page"));
        assertEquals(7, page.getBackgroundTexture(new Random(), 0, 0, 0, 0));
        ACPageMixin m = new ACPageMixin();
        class_24 a = new class_24();
        // The private page field is still unset here, and the call must not fail.
        call(m, "stapi$addAchievements", new class_24[] {a}, CI);
        try {
            // Sets the private page field by reflection so the next call has a page to add to.
            var f = ACPageMixin.class.getDeclaredField("page");
            f.setAccessible(true);
            f.set(m, page);
        } catch (ReflectiveOperationException e) { throw new AssertionError(e); }
        call(m, "stapi$addAchievements", new class_24[] {a}, CI);
        assertEquals(List.of(a), page.getAchievements());
    }

    @Test
    void J30_toolsFollowRemapping() {
        ToolBase base = new ToolBase();
        base.mineBlocks.add(new BlockHarvestPower(243, 1));
        ToolBaseMixin bm = new ToolBaseMixin();
        // stapi$init reads the shadowed list, so it must be the ToolBase's real list.
        bm.mineBlocks = base.mineBlocks;
        call(bm, "stapi$init", CI);
        Tool tool = new Tool(true, base, 1400, 9, 1, 2, 4, 1);
        tool.mineBlocks.add(new BlockHarvestPower(244, 1));
        ToolMixin tm = new ToolMixin();
        tm.mineBlocks = tool.mineBlocks;
        call(tm, "stapi$init", true, base, 1400, 9, 1f, 2f, 4f, 1f, CI);
        // Before the remap, the entries are 243 and 244, neither of which matches B (240).
        assertFalse(suitable(tool));
        // Maps 243 to 240 and 244 to 241.
        BlockRegistry.INSTANCE.remap(map(243, 240, 244, 241));
        assertEquals(240, base.mineBlocks.get(0).blockID);
        assertEquals(241, tool.mineBlocks.get(0).blockID);
        // The tool's own entry is now 241, so the match with B (240) comes through its base's
        // list.
        assertTrue(suitable(tool));
        // A Tool stack takes the custom logic even when the base answer is false and the state is
        // null.
        assertTrue((boolean) call(ToolEffectivenessImplMixin.class, "shockahpi$shouldApplyCustomLogic", false, new class_31(tool, 1, 0), null));
    }

    @Test
    void toolRules() {
        // A Tool without a base lists 240 yet is still reported as unsuitable.
        Tool noBase = new Tool(true, null, 1401, 9, 1, 2, 4, 1);
        noBase.mineBlocks.add(new BlockHarvestPower(240, 1));
        assertFalse(suitable(noBase));
        class_124 plain = new class_124(1402);
        assertFalse(suitable(plain));
        assertFalse((boolean) call(ToolEffectivenessImplMixin.class, "shockahpi$shouldApplyCustomLogic", false, new class_31(plain, 1, 0), null));
        // For a plain item, the base answer is passed through unchanged.
        assertTrue((boolean) call(ToolEffectivenessImplMixin.class, "shockahpi$shouldApplyCustomLogic", true, new class_31(plain, 1, 0), null));
    }

    @Test
    void trackersKeepUnnamedIds() {
        Registry<Object> r = new Registry<>(new RegistryKey<>(Identifier.of("t"))) {};
        // A null entry survives the remap.
        List<Integer> ints = new ArrayList<>(Arrays.asList(1, null, 2));
        IntListTracker.register(r, ints);
        List<BlockHarvestPower> objs = new ArrayList<>();
        // The getter and setter let the tracker rewrite each object's id in place.
        ObjectListTracker.register(r, objs, b -> b.blockID, (b, v) -> b.blockID = v);
        // Objects added after register are still remapped.
        objs.add(new BlockHarvestPower(1, 0));
        objs.add(new BlockHarvestPower(2, 0));
        // Id 1 becomes 5; id 2 has no mapping and stays 2.
        r.remap(map(1, 5));
        assertEquals(Arrays.asList(5, null, 2), ints);
        assertEquals(5, objs.get(0).blockID);
        assertEquals(2, objs.get(1).blockID);
    }

    static IReach reach(class_124 item, float r) {
        return new IReach() {
            // Matches only stacks of the given item; a null stack never matches.
            public boolean reachItemMatches(class_31 s) { return s != null && s.method_694() == item; }
            public float getReach(class_31 s) { return r; }
        };
    }

    @Test
    void J27_blockReach() {
        var bus = Launcher.load().eventBus();
        class_124 wand = new class_124(1403), stick = new class_124(1404);
        // wand matches twice, at 7 and 9; the assertion shows the earlier entry, 7, is used.
        SAPI.getReaches().addAll(List.of(reach(stick, 2f), reach(wand, 7f), reach(wand, 9f)));
        class_40 player = new class_40(new class_18());
        player.field_519.main[player.field_519.selectedSlot] = new class_31(wand, 1, 0);
        assertEquals(7.0, bus.post(new PlayerEvent.Reach(player, class_212.field_789, 4.5)).currentReach);
        // A reach already above the match is not lowered.
        assertEquals(8.0, bus.post(new PlayerEvent.Reach(player, class_212.field_789, 8.0)).currentReach);
        // Reach for field_790 is left untouched.
        assertEquals(3.0, bus.post(new PlayerEvent.Reach(player, class_212.field_790, 3.0)).currentReach);
        player.field_519.main[player.field_519.selectedSlot] = new class_31(new class_124(1405), 1, 0);
        // No registered entry matches the new item, so the reach stays at 4.5.
        assertEquals(4.5, bus.post(new PlayerEvent.Reach(player, class_212.field_789, 4.5)).currentReach);
    }
}
