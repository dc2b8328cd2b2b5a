/*
 * Drives the Reforged compatibility handlers directly through Handlers.call, passing hand-built
 * worlds, players, stacks and callback objects instead of running the game. Static state in
 * ToolHelper and BlockDropHelper carries results between handlers: the shears handlers set
 * ToolHelper.isShears and targetMetadata, BlockMixin's set and clear handlers fill and empty
 * BlockDropHelper.currentItemStack, and the drop-list handler reads both. reset clears the shears
 * flag and the current stack after each test, so test order does not matter, but within a test the
 * calls must come in the order shown.
 */
package io.github.syvidex.reforged.stapi;

import static io.github.syvidex.Handlers.call;
import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import forge.IShearable;
import io.github.syvidex.forge.stapi.common.MetaBlockState;
import io.github.syvidex.forge.stapi.common.ToolHelper;
import io.github.syvidex.forge.stapi.impl.StAPIForge;
import io.github.syvidex.reforged.extensions.ReforgedItemExtension;
import io.github.syvidex.reforged.stapi.mixin.*;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.modificationstation.stationapi.api.block.BlockState;
import net.modificationstation.stationapi.api.block.DropListProvider;
import org.junit.jupiter.api.AfterEach;
import net.fabricmc.loader.impl.launch.Launcher;
import net.modificationstation.stationapi.api.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import reforged.IFuel;

class ReforgedTest {
    static final class_126 SHEARS = new class_126(1303);
    /**
     * LOG burns through IFuel; STICK has no fuel hook, so the fuel handler leaves its base value
     * alone.
     */
    static final class_124 LOG = new Fuel(), STICK = new class_124(1305);
    static final class_17 SAND = class_17.field_1905;
    static final BlockState ST = new BlockState(SAND);
    /**
     * NORMAL gives what the block would drop without shears; drops reads its one entry as 60.
     */
    static final Operation<List<class_31>> NORMAL = a -> List.of(new class_31(6, 1, 0));
    static { StAPIForgeMixin.toolEffectiveness = StAPIForge.toolEffectiveness; } // as the shadow is woven

    /**
     * Burn time grows with metadata, so metadata 3 gives 103.
     */
    static class Fuel extends class_124 implements IFuel { Fuel() { super(1304); } public int getFuelBurnTime(int meta) { return 100 + meta; } }
    /**
     * Harvests only at metadata 4, the value the constructor writes at (1, 2, 3);
     * fuelPaxelToolRules shows that (0, 0, 0) fails.
     */
    static class Pick extends class_124 implements ReforgedItemExtension { Pick() { super(1306); } public boolean canHarvestBlock(class_17 b, int meta) { return meta == 4; } }
    /**
     * Gives no drop list of its own; a non-null stack sheared at x = 1 yields an entry that drops
     * reads as 181.
     */
    static class Bush implements DropListProvider, IShearable {
        public List<class_31> getDropList(class_18 w, int x, int y, int z, BlockState s, int m) { return null; }
        public boolean isShearable(class_31 i, class_18 w, int x, int y, int z) { return true; }
        public ArrayList<class_31> onSheared(class_31 i, class_18 w, int x, int y, int z) { return i == null ? null : new ArrayList<>(List.of(new class_31(18, 1, x))); }
        public float getStrVsBlock(class_31 i, class_17 b, int m) { return 1; }
    }

    final class_18 w = new class_18();
    final class_54 p = new class_54(w);
    final class_339 pos = new class_339(1, 2, 3);
    final CallbackInfo ci = new CallbackInfo("afterBreak", false);

    /**
     * Metadata 4 at (1, 2, 3) is what the shears handlers report as targetMetadata and what Pick
     * accepts.
     */
    ReforgedTest() { w.setBlockMeta(1, 2, 3, 4); }

    @AfterEach
    void reset() { ToolHelper.isShears = false; BlockDropHelper.currentItemStack = null; }

    /**
     * Runs the drop-list handler at (1, 2, 3) with metadata 4 and encodes each entry as field_753
     * * 10 + method_722() so lists compare as plain ints; a null list stays null.
     */
    List<Integer> drops(DropListProvider block, Operation<List<class_31>> normal) {
        List<class_31> l = call(BlockDropListImplMixin.class, "reforged$shearDropList", block, w, 1, 2, 3, ST, 4, normal);
        return l == null ? null : l.stream().map(s -> s.field_753 * 10 + s.method_722()).toList();
    }

    @Test
    void J25_shearsFuelPaxel() {
        p.field_519.main[0] = new class_31(SHEARS, 1, 0);
        // Cleared first, so the assertion below proves the isSuitableFor handler set it.
        ToolHelper.isShears = false;
        call(new ShearsItemMixin(), "reforged$getMetadata$isSuitableFor", p, p.field_519.main[0], w, pos, ST, new CallbackInfoReturnable<>("isSuitableFor", true));
        assertTrue(ToolHelper.isShears);
        assertEquals(4, ToolHelper.targetMetadata);
        call(new BlockMixin(), "stapi$setCurrentItemStack", w, p, 1, 2, 3, 4, ci);
        // With a stack stored and isShears set, Bush's shear drop (181) comes first, followed by
        // the normal drop (60).
        assertEquals(List.of(181, 60), drops(new Bush(), NORMAL));
        call(new BlockMixin(), "stapi$clearCurrentItemStack", w, p, 1, 2, 3, 4, ci);
        assertNull(BlockDropHelper.currentItemStack);
        // Base time 0 and LOG at metadata 3 give 100 + 3 = 103.
        assertEquals(103, (int) call(FuelRegistryMixin.class, "reforged$getFuelTime", 0, new class_31(LOG, 1, 3)));
        // Registers SAND at metadata 13 as a level-1 pickaxe block, which the paxel handler then
        // accepts.
        new StAPIForge().setBlockHarvestLevel(SAND, 13, "pickaxe", 1);
        assertTrue(paxel("paxel", 13).getReturnValue());
        assertTrue((boolean) call(new ItemMixin(), "reforged$isSuitableFor", new Pick(), SAND, w, pos));
    }

    /**
     * Runs the paxel handler for tool on SAND at the given metadata; a null return value means the
     * handler left the callback unset.
     */
    CallbackInfoReturnable<Boolean> paxel(String tool, int meta) {
        CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("isToolClassEffective", true);
        call(StAPIForgeMixin.class, "reforged$addPaxelSupport", tool, new MetaBlockState(new BlockState(SAND), meta), cir);
        return cir;
    }

    @Test
    void shearDropRules() {
        p.field_519.main[0] = new class_31(SHEARS, 1, 0);
        call(new BlockMixin(), "stapi$setCurrentItemStack", w, p, 1, 2, 3, 4, ci);
        // The stack is stored but the flag is off, so Bush yields only the normal drop.
        ToolHelper.isShears = false;
        assertEquals(List.of(60), drops(new Bush(), NORMAL));
        // The mining-speed handler sets the flag as well.
        call(new ShearsItemMixin(), "reforged$getMetadata$getMiningSpeedMultiplier", p, p.field_519.main[0], w, pos, ST, new CallbackInfoReturnable<>("getMiningSpeedMultiplier", true));
        assertTrue(ToolHelper.isShears);
        // A provider that is not IShearable keeps the normal drops even while the flag is on.
        assertEquals(List.of(60), drops((a, b, c, d, e, f) -> null, NORMAL));
        // A null normal list passes through as null.
        assertNull(drops((a, b, c, d, e, f) -> null, a -> null));
        // Slot 1 holds nothing, so the stored stack becomes null.
        p.field_519.selectedSlot = 1;
        call(new BlockMixin(), "stapi$setCurrentItemStack", w, p, 1, 2, 3, 4, ci);
        assertNull(BlockDropHelper.currentItemStack);
        // Without a stack, Bush yields no shear drop even though isShears is still set.
        assertEquals(List.of(60), drops(new Bush(), NORMAL));
    }

    @Test
    void fuelPaxelToolRules() {
        assertEquals(0, (int) call(FuelRegistryMixin.class, "reforged$getFuelTime", 0, new class_31(STICK, 1, 0)));
        // A nonzero base time of 200 wins over Fuel's own 103.
        assertEquals(200, (int) call(FuelRegistryMixin.class, "reforged$getFuelTime", 200, new class_31(LOG, 1, 3)));
        assertEquals(0, (int) call(FuelRegistryMixin.class, "reforged$getFuelTime", 0, null));
        new StAPIForge().setBlockHarvestLevel(SAND, 13, "pickaxe", 1);
        // Metadata 12 was never registered, so no answer is set.
        assertNull(paxel("paxel", 12).getReturnValue());
        // Only the "paxel" tool name is answered; "hoe" is left unset.
        assertNull(paxel("hoe", 13).getReturnValue());
        assertFalse((boolean) call(new ItemMixin(), "reforged$isSuitableFor", new Pick(), SAND, w, new class_339(0, 0, 0)));
    }

    @Test
    void J24_entityReach() {
        var bus = Launcher.load().eventBus();
        class_124 sword = new class_124(1307);
        class_40 player = new class_40(new class_18());
        player.field_519.main[player.field_519.selectedSlot] = new class_31(sword, 1, 0);
        reforged.Reforged.setEntityReach(sword.field_461, 5.0);
        // Holding the sword, the field_790 reach of 3.0 is raised to the registered 5.0.
        assertEquals(5.0, bus.post(new PlayerEvent.Reach(player, class_212.field_790, 3.0)).currentReach);
        // A reach already above 5.0 is not lowered.
        assertEquals(6.0, bus.post(new PlayerEvent.Reach(player, class_212.field_790, 6.0)).currentReach);
        // Reach for field_789 is left as it was.
        assertEquals(4.5, bus.post(new PlayerEvent.Reach(player, class_212.field_789, 4.5)).currentReach);
    }
}
