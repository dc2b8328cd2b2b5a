/*
 * Tests the Forge hook mixins by building small fakes and calling each mixin handler directly
 * through Handlers.call. Operation lambdas and refs are passed where the woven code would pass the
 * wrapped call and its locals. B is a block that records what canReplaceBlock is asked and answers
 * with its allow flag. Pick is a tool whose speed comes from a ToolItemMixin instance. The static
 * BLOCK, WATER and PICK are shared by all four tests, and ForgeHooks registrations made in one
 * test are not undone.
 */
package io.github.syvidex.forge.mixin.common.nostation;

import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.sugar.ref.LocalIntRef;
import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import forge.ForgeHooks;
import forge.IOverrideReplace;
import io.github.syvidex.Handlers;
import io.github.syvidex.forge.extensions.common.ForgeBlockExtension;
import io.github.syvidex.forge.extensions.common.ForgeItemExtension;
import io.github.syvidex.forge.mixin.common.nostation.nosapi.ToolItemMixin;
import io.github.syvidex.forge.mixin.server.ServerPlayerInteractionManagerMixin;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class ForgeVanillaTest {
    static class B extends class_17 implements ForgeBlockExtension, IOverrideReplace {
        /**
         * allow is what canReplaceBlock returns; got keeps the x, y, z and meta of its last call,
         * space-separated, so J02 can check which handler argument lands where.
         */
        boolean allow;
        String got;
        B() { super(160, class_15.STONE); }
        public boolean canHarvestBlock(class_54 p, int md) { return false; }
        public float blockStrength(class_18 w, class_54 p, int x, int y, int z) { return 0; }
        public int getLightValue(class_14 w, int x, int y, int z) { return w.method_1778(x, y, z); }
        public boolean canReplaceBlock(class_18 w, int x, int y, int z, int m) { got = x + " " + y + " " + z + " " + m; return allow; }
        public boolean getReplacedSuccess() { return true; }
    }

    static class Pick extends class_632 implements ForgeItemExtension {
        /**
         * Forwards method_438 to Pick's own so the ToolItemMixin logic sees this item; the
         * constructor sets its field_2713 to 8, the speed J01 expects for a matching harvest
         * level.
         */
        final ToolItemMixin mx = new ToolItemMixin() { public float method_438(class_31 s, class_17 b) { return Pick.this.method_438(s, b); } };
        Pick() { super(1000, class_428.IRON, new class_17[0]); mx.field_2713 = 8; }
        public float getStrVsBlock(class_31 s, class_17 b, int md) { return mx.getStrVsBlock(s, b, md); }
    }

    /**
     * Minimal LocalRef that holds one value, null until set.
     */
    static class R<T> implements LocalRef<T> {
        T v;
        public T get() { return v; }
        public void set(T t) { v = t; }
    }

    static final B BLOCK = new B();
    /**
     * Id 161 is written into the J01 world at (0, 64, 0).
     */
    static final class_17 WATER = new class_17(161, class_15.field_985);
    static final Pick PICK = new Pick();

    @Test
    void J01_toolSpeed() {
        // PICK is a level-2 pickaxe and meta 1 of BLOCK needs a level-1 pickaxe; meta 0 gets no
        // level.
        ForgeHooks.setToolClass(PICK, "pickaxe", 2);
        ForgeHooks.setBlockHarvestLevel(BLOCK, 1, "pickaxe", 1);
        class_18 w = new class_18();
        w.method_229(0, 64, 0, 161);
        PlayerEntityMixin p = new PlayerEntityMixin(w);
        p.field_519 = new class_136(null);
        p.field_519.main[0] = new class_31(PICK, 1, 0);
        p.field_1623 = true;
        p.y = 10;
        // Meta 1 matches PICK's tool class, so the speed is mx's 8; meta 0 has no harvest entry
        // and gets 1.
        assertEquals(8f, p.getCurrentPlayerStrVsBlock(BLOCK, 1));
        assertEquals(1f, p.getCurrentPlayerStrVsBlock(BLOCK, 0));
        p.field_1623 = false;
        // Clearing field_1623 divides the speed by 5: 8 / 5 = 1.6.
        assertEquals(1.6f, p.getCurrentPlayerStrVsBlock(BLOCK, 1), 1e-6);
        // With y at 64, where block 161 sits at (0, 64, 0), it is divided by 5 again: 1.6 / 5 =
        // 0.32.
        p.y = 64;
        assertEquals(0.32f, p.getCurrentPlayerStrVsBlock(BLOCK, 1), 1e-6);
        // Setting field_1623 back leaves only the one division by 5, so 1.6.
        p.field_1623 = true;
        assertEquals(1.6f, p.getCurrentPlayerStrVsBlock(BLOCK, 1), 1e-6);
        p.field_519.main[0] = null;
        // With an empty hand the base speed 1 is divided by the same 5, giving 0.2.
        assertEquals(0.2f, p.getCurrentPlayerStrVsBlock(BLOCK, 1), 1e-6);
        w.setBlockMeta(4, 5, 6, 3);
        // The world overload reads meta 3 at (4, 5, 6) and passes it to the two-argument
        // blockStrength, which this subclass answers with md itself.
        assertEquals(3f, new BlockMixin() { public float blockStrength(class_54 q, int md) { return md; } }.blockStrength(w, null, 4, 5, 6));
    }

    @Test
    void J02_replaceVeto() {
        ChunkMixin c = new ChunkMixin();
        c.field_956 = new class_18();
        // Writes byte o[2] into array o[0] at index o[1], as the wrapped store would.
        Operation<Void> write = o -> { ((byte[]) o[0])[(int) o[1]] = (byte) o[2]; return null; };
        // Both handler names run the same three cases: k 0 vetoes, k 1 lets BLOCK allow the write,
        // k 2 uses id 2 instead of BLOCK's 160.
        for (String h : new String[] {"forge$canReplaceBlock$1", "forge$canReplaceBlock$2"}) {
            for (int k = 0; k < 3; k++) {
                BLOCK.allow = k == 1;
                byte[] a = new byte[2];
                var cir = new CallbackInfoReturnable<Boolean>("setBlock", true);
                // BLOCK.got shows the arguments reach canReplaceBlock as x 17, y 64, z 18 and meta
                // 3; the id 2 case writes even though allow is false.
                Handlers.call(c, h, a, 1, (byte) 7, write, 64, 3, k < 2 ? 160 : 2, 17, 18, cir);
                // Only the veto leaves a[1] at 0 and cancels, with true as the return value.
                assertEquals(k == 0 ? 0 : 7, a[1]);
                assertEquals(k == 0, cir.isCancelled());
                if (k == 0) assertTrue(cir.getReturnValue());
            }
            assertEquals("17 64 18 3", BLOCK.got);
        }
        R<class_17> r = new R<>();
        // With method_1776 giving 0 everywhere, the replaceable check leaves the block ref null.
        Handlers.call(world(), "forge$isBlockReplaceable", 5, 1, 2, 3, false, 0, new CallbackInfoReturnable<Boolean>("canPlace", true), r);
        assertNull(r.get());
    }

    /**
     * method_1778 returns x * y * z, so (1, 2, 3) gives 6 in J03.
     */
    static WorldMixin world() {
        return new WorldMixin() {
            public int method_1776(int x, int y, int z) { return 0; }
            public int method_1778(int x, int y, int z) { return x * y * z; }
        };
    }

    @Test
    void J03_lightAtPosition() {
        LightUpdateMixin lm = new LightUpdateMixin();
        class_18 w = new class_18();
        w.setBlockMeta(1, 2, 3, 9);
        R<class_339> pos = new R<>();
        Operation<Integer> op = a -> 160;
        // The capture handler passes the op's 160 through and stores the position it was asked
        // about in pos.
        assertEquals(160, (int) Handlers.call(lm, "forge$getLightValue$capture", w, 1, 2, 3, op, pos));
        assertEquals(new class_339(1, 2, 3), pos.get());
        int[] lum = new int[256];
        // Id 160 is BLOCK, whose getLightValue reads method_1778 at the captured position and gets
        // the 9 set there; id 0 uses lum[0], which is 0, and needs no position.
        assertEquals(9, (int) Handlers.call(lm, "forge$getLightValue", lum, 160, op, w, pos));
        assertEquals(0, (int) Handlers.call(lm, "forge$getLightValue", lum, 0, op, w, new R<>()));
        // For BLOCK with no captured position the handler throws NullPointerException.
        assertThrows(NullPointerException.class, () -> Handlers.call(lm, "forge$getLightValue", lum, 160, op, w, new R<>()));
        WorldMixin wm = world();
        LocalIntRef bl = new LocalIntRef() {
            int v = -1;
            public int get() { return v; }
            public void set(int x) { v = x; }
        };
        // The call with coordinates stores 6 in bl; the five-argument overload then returns bl's 6
        // even for id 0, and the id-0 call with coordinates stores and returns lum[0], which is 0.
        assertEquals(6, (int) Handlers.call(wm, "forge$getLightValue$compute", lum, 160, op, 1, 2, 3, bl));
        assertEquals(6, (int) Handlers.call(wm, "forge$getLightValue$compute", lum, 0, op, bl));
        assertEquals(0, (int) Handlers.call(wm, "forge$getLightValue$compute", lum, 0, op, 1, 2, 3, bl));
        assertEquals(0, bl.get());
    }

    @Test
    void J04_usedUpItem() {
        List<class_31> fired = new ArrayList<>();
        // Records each stack the destroy-tool handlers are told about; the handler stays
        // registered after this test.
        ForgeHooks.addDestroyToolHandler((p, s) -> fired.add(s));
        var m = new ServerPlayerInteractionManagerMixin();
        class_18 w = new class_18();
        class_54 p = new class_54(w);
        for (int k = 0; k < 3; k++) {
            class_31 s = new class_31(PICK, 1, 0);
            // ok is the wrapped use's result and empties says whether it zeroes field_751: k 0 has
            // both, k 1 only ok, k 2 only empties.
            boolean ok = k != 2, empties = k != 1;
            Operation<Boolean> use = a -> { if (empties) ((class_31) a[0]).field_751 = 0; return ok; };
            assertEquals(ok, Handlers.call(m, "forge$onDestroyCurrentItem$2", s, p, w, 1, 2, 3, 0, use));
            // Only k 0, a successful use that zeroes field_751, fires the handler with s.
            assertEquals(k == 0 ? List.of(s) : List.of(), fired);
            fired.clear();
        }
        class_31 s = new class_31(PICK, 0, 0);
        class_31[] inv = {s};
        // Writing null into slot 0 through the wrapped store fires the handler with the replaced
        // stack s.
        Handlers.call(m, "forge$onDestroyCurrentItem$1", inv, 0, null, (Operation<Void>) a -> { ((class_31[]) a[0])[(int) a[1]] = (class_31) a[2]; return null; }, p, s);
        assertNull(inv[0]);
        assertEquals(List.of(s), fired);
    }
}
