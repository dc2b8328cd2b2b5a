/*
 * Tests for the IC2 mixins and the UniWrench bridge. The first test covers item stacks, drop ids
 * and projectile owners. The second drives wrenchRightClick on a stub world and a stub tile
 * entity. The tests write to the global item table class_124.field_468 for ids 186 to 192, so
 * block ids in that range resolve to ITEM.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2;

import static net.danygames2014.uniwrench.api.WrenchMode.*;
import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import ic2.api.IWrenchable;
import ic2.common.*;
import ic2.platform.Platform;
import io.github.syvidex.Handlers;
import io.github.syvidex.forge.stapi.compat.mixin.client.ic2.uniwrench.BlockContainerCommonMixin;
import java.util.Random;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class IC2Test {
    static final class_124 ITEM = new class_124(1102);
    static final class_15 M = class_15.STONE;

    @Test
    void J13_registeredItemsAndOwners() {
        Operation<Object> no = a -> fail();
        // Each of the three mixins builds a stack from a raw item id, and the count 3 and damage 2
        // pass through unchanged.
        for (Object m : new Object[]{new BlockMultiIDMixin(), new BlockRubWoodMixin(), new ExplosionIC2Mixin()}) {
            class_31 s = Handlers.call(m, "stapi$fixItemStack", ITEM.field_461, 3, 2, no);
            assertSame(ITEM, s.method_694());
            assertEquals(3, s.field_751);
            assertEquals(2, s.method_722());
        }
        // Constructing block 185 is the setup for the next loop: the explosive and rubber-leaves
        // handlers must give back a stack with that block's id.
        new class_17(185, M);
        for (Object m : new Object[]{new BlockIC2ExplosiveMixin(), new BlockRubLeavesMixin()})
            assertEquals(185, Handlers.<class_31>call(m, "stapi$fixItemStack", 185, 1, 0, no).field_753);
        // block items registered apart from the block id
        for (int i = 186; i < 192; i++) class_124.field_468[i] = ITEM;
        Object[][] drops = {{new BlockElectricMixin(), "stapi$fixDrop", new BlockElectric(186, M)},
                {new BlockGeneratorMixin(), "stapi$fixDrop", new BlockGenerator(187, M)},
                {new BlockGeneratorMixin(), "stapi$fixHandItem", new class_17(188, M)},
                {new BlockMachineMixin(), "stapi$fixDrop", new BlockMachine(189, M)},
                {new BlockPersonalMixin(), "stapi$fixDrop", new BlockPersonal(190, M)},
                {new BlockScaffoldMixin(), "stapi$fixItemId", new BlockScaffold(191, M)}};
        // Each row lists a mixin, a handler name and a block. Every handler must return the item
        // id from field_468 at the block's id, not the block id itself.
        for (Object[] d : drops) assertEquals(ITEM.field_461, (int) Handlers.call(d[0], (String) d[1], d[2], no));
        class_124.field_468[192] = ITEM;
        assertEquals(ITEM.field_461, (int) Handlers.call(new BlockTexMixin(), "stapi$fixDrop", new BlockTex(192, M), no));

        class_18 w = new class_18();
        class_127 l = new class_127(w), p = new class_54(w);
        EntityDynamiteMixin d = new EntityDynamiteMixin();
        EntityMiningLaserMixin m = new EntityMiningLaserMixin();
        // Both entity mixins keep the owner in a public field. setOwner and getOwner must read and
        // write that same field.
        d.setOwner(l);
        m.setOwner(l);
        assertSame(l, d.owner);
        assertSame(l, m.owner);
        d.owner = m.owner = p;
        assertSame(p, d.getOwner());
        assertSame(p, m.getOwner());
        // Passing a class_57 as owner ends in a ClassCastException.
        assertThrows(ClassCastException.class, () -> d.setOwner(new class_57(w)));
    }

    /**
     * A wrenchable tile entity used as a stub. `ok` is the answer to both wrenchSetFacing and
     * wrenchRemove, `rate` is the drop rate it reports, and `facing` keeps the last value given to
     * setFacing, starting at -1.
     */
    static class Te extends class_55 implements IWrenchable {
        boolean ok = true;
        float rate;
        int facing = -1;

        public boolean wrenchSetFacing(class_54 p, int side) { return ok; }
        public void setFacing(short f) { facing = f; }
        public boolean wrenchRemove(class_54 p) { return ok; }
        public float getWrenchDropRate() { return rate; }
    }

    @Test
    void J14_uniWrench() {
        class_18 w = new class_18();
        // The world gets a fixed seed so that any random choice in the wrench path is the same on
        // every run.
        w.field_214 = new Random(0);
        class_54 p = new class_54(w);
        BlockContainerCommonMixin wr = new BlockContainerCommonMixin();
        // Block 193 drops ITEM's id from method_1601, so the dropped id shows whether the block
        // itself or its normal drop was chosen.
        new BlockMachine(193, M) { public int method_1601(int meta, Random r) { return ITEM.field_461; } };
        Te te = new Te();
        Platform.setSimulating(true);
        // The loop runs once with drop rate 1 and once with rate 0. Block, metadata 5 and tile
        // entity are placed again each time because the wrench removes them.
        for (float rate : new float[]{1, 0}) {
            w.method_229(1, 2, 3, 193);
            w.setBlockMeta(1, 2, 3, 5);
            w.setBlockEntity(1, 2, 3, te);
            te.ok = true;
            // Rotate mode: clicking side 2 sets facing 2, sneaking on side 2 gives 3, and sneaking
            // on side 5 gives 4.
            assertTrue(wr.wrenchRightClick(null, p, false, w, 1, 2, 3, 2, MODE_ROTATE));
            assertEquals(2, te.facing);
            assertTrue(wr.wrenchRightClick(null, p, true, w, 1, 2, 3, 2, MODE_ROTATE));
            assertEquals(3, te.facing);
            assertTrue(wr.wrenchRightClick(null, p, true, w, 1, 2, 3, 5, MODE_ROTATE));
            assertEquals(4, te.facing);
            // When the tile entity refuses, both modes return false, and the facing and the block
            // are left as they were.
            te.ok = false;
            assertFalse(wr.wrenchRightClick(null, p, false, w, 1, 2, 3, 1, MODE_ROTATE));
            assertFalse(wr.wrenchRightClick(null, p, false, w, 1, 2, 3, 1, MODE_WRENCH));
            assertEquals(4, te.facing);
            assertEquals(193, w.method_1776(1, 2, 3));
            te.ok = true;
            te.rate = rate;
            // A successful wrench removes the block to id 0 and spawns an item entity, the newest
            // in the entity list. Rate 1 drops block 193 and rate 0 drops ITEM's id. Both keep
            // metadata 5 as damage.
            assertTrue(wr.wrenchRightClick(null, p, false, w, 1, 2, 3, 1, MODE_WRENCH));
            assertEquals(0, w.method_1776(1, 2, 3));
            class_31 s = ((ItemEntity) w.entities.get(w.entities.size() - 1)).stack;
            assertEquals(rate == 1 ? 193 : ITEM.field_461, s.field_753);
            assertEquals(5, s.method_722());
        }
        // Each of the two passes dropped exactly one entity.
        assertEquals(2, w.entities.size());
        w.method_229(1, 2, 3, 193);
        w.setBlockEntity(1, 2, 3, new class_55());
        // A plain class_55 that is not IWrenchable makes the wrench return false.
        assertFalse(wr.wrenchRightClick(null, p, false, w, 1, 2, 3, 1, MODE_WRENCH));
    }
}
