/*
 * Tests for MineFactory Reloaded's inventory merging and its veterinarian tile. The merge must
 * fill partial stacks and empty slots up to the item's and the inventory's stack limit, and return
 * what did not fit. The veterinarian test checks that one food item heals one hurt mob in range. A
 * final check covers the stack-id handlers.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.mfr;

import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import io.github.syvidex.Handlers;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MineFactoryTest {
    /**
     * BOLT stacks to 16, so merges are capped at 16 per slot. PLAIN is only limited by the
     * inventory.
     */
    static final class_124 BOLT = new class_124(1103) {{ maxCount = 16; }}, PLAIN = new class_124(1105);
    static final class_554 FOOD = new class_554(1104, 4);

    /**
     * The veterinarian tile under test. Its inventory calls go to a class_136 so that slots can be
     * seeded directly, and it reports a stack limit of 64.
     */
    static class Vet extends TileEntityVetMixin {
        class_136 inv = new class_136(null);

        Vet() { super(1, 1); }
        public int method_948() { return inv.method_948(); }
        public class_31 method_954(int i) { return inv.method_954(i); }
        public class_31 method_949(int i, int n) { return inv.method_949(i, n); }
        public void method_950(int i, class_31 s) { inv.method_950(i, s); }
        public int method_953() { return 64; }
    }

    /**
     * Adds a mob to the world at x, 0.5, 0.5 with the given health in field_1036, so that distance
     * and health decide whether it gets healed.
     */
    static class_127 mob(class_18 w, double x, int hp) {
        class_127 e = new class_127(w);
        e.x = x;
        e.y = e.z = 0.5;
        e.field_1036 = hp;
        w.entities.add(e);
        return e;
    }

    @Test
    void J15_inventoryAndVet() {
        class_136 inv = new class_136(null);
        inv.main[0] = new class_31(BOLT, 12, 0);
        inv.main[1] = new class_31(BOLT, 1, 1);
        class_31 s = new class_31(BOLT, 1000, 0);
        // Slot 0 takes 4 to reach 16. Slot 1 has damage 1 and is not merged. The 38 empty slots,
        // armor included, take 16 each. The result is 1000 - 4 - 608 = 388 left over.
        assertEquals(1000 - 4 - 38 * 16, UtilsMixin.addToInventory(inv, s));
        // The source stack keeps its count of 1000 and is not placed itself, so the merge copies
        // and does not move it.
        assertEquals(1000, s.field_751);
        assertEquals(16, inv.main[0].field_751);
        assertEquals(1, inv.main[1].field_751);
        assertNotSame(s, inv.main[2]);
        assertEquals(16, inv.main[2].field_751);
        assertEquals(16, inv.armor[3].field_751);
        // With every slot full, all 5 come back.
        assertEquals(5, UtilsMixin.addToInventory(inv, new class_31(BOLT, 5, 0)));
        class_136 small = new class_136(null) { public int method_953() { return 10; } };
        // With the inventory's limit at 10, the 25 PLAIN spread as 10, 10 and 5, and nothing is
        // left over.
        assertEquals(0, UtilsMixin.addToInventory(small, new class_31(PLAIN, 25, 0)));
        assertEquals(10, small.main[1].field_751);
        assertEquals(5, small.main[2].field_751);
        assertNull(small.main[3]);

        class_18 w = new class_18();
        Vet v = new Vet();
        w.setBlockEntity(0, 0, 0, v);
        v.inv.main[0] = new class_31(BOLT, 1, 0);
        v.inv.main[1] = new class_31(FOOD, 2, 0);
        class_127 far = mob(w, 5, 10), full = mob(w, 0.5, 20), hurt = mob(w, 0.5, 10), next = mob(w, 0.5, 12);
        // Only `hurt` rises, from 10 to 14, the 4 given to FOOD's constructor. `far` is out of
        // range, `full` is at 20, and `next` waits, because one food item was used up and the bolt
        // count stayed the same.
        v.doheal();
        assertArrayEquals(new int[]{10, 20, 14, 12}, new int[]{far.field_1036, full.field_1036, hurt.field_1036, next.field_1036});
        assertEquals(1, v.inv.main[1].field_751);
        assertEquals(1, v.inv.main[0].field_751);

        Operation<Object> no = a -> fail();
        for (Object m : new Object[]{new BlockFactoryMachineMixin(), new TileEntityFactoryBaseMixin()})
            assertSame(FOOD, Handlers.<class_31>call(m, "stapi$fixItemStack", FOOD.field_461, 1, 0, no).method_694());
    }
}
