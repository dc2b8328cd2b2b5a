/*
 * Tests the bridge between BuildCraft liquids and NyaLib fluids. Tank is a NyaLib handler that
 * records the side it is asked with and the last offered stack, takes at most room units and
 * extracts only from its first stack. NyaLibLiquidContainer wraps such a handler for BuildCraft
 * callers, and the mixin subclasses expose BuildCraft pipes and engines as NyaLib handlers. oil()
 * registers the oil fluid through the mixin handler, looks it up by OIL_ID, and is called by both
 * tests.
 */
package io.github.syvidex.forge.stapi.compat.buildcraft;

import static org.junit.jupiter.api.Assertions.*;

import buildcraft.api.Orientations;
import buildcraft.api.Position;
import buildcraft.energy.*;
import buildcraft.core.ILiquidContainer;
import buildcraft.transport.TilePipe;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import io.github.syvidex.Handlers;
import io.github.syvidex.forge.stapi.compat.mixin.client.buildcraft.nyalib.*;
import net.danygames2014.nyalib.fluid.*;
import net.danygames2014.nyalib.fluid.block.FluidHandler;
import net.minecraft.class_18;
import net.minecraft.class_55;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.util.math.Direction;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class BuildCraftTest {
    static final Fluid WATER = new Fluid(Identifier.of("test:water"), null, null, 0);
    /**
     * A single CallbackInfo reused for every handler call that takes one.
     */
    static final CallbackInfo CI = new CallbackInfo("t", false);

    static Fluid oil() {
        Handlers.call(BuildCraftEnergyMixin.class, "nyalib$registerOil", CI);
        return FluidRegistry.get(BuildCraftUtils.OIL_ID);
    }

    static class Tank extends class_55 implements FluidHandler {
        FluidStack[] s;
        FluidStack in;
        /**
         * Room is shared across inserts: each insert takes what fits and returns the rest.
         */
        int room = 60;
        boolean open = true;
        Direction side;

        Tank(FluidStack... s) { this.s = s; }
        public boolean canInsertFluid(Direction d) { side = d; return open; }
        public boolean canExtractFluid(Direction d) { side = d; return open; }
        public FluidStack insertFluid(FluidStack f, Direction d) {
            in = f;
            int put = Math.min(f.amount, room);
            room -= put;
            return new FluidStack(f.fluid, f.amount - put);
        }
        public FluidStack extractFluid(Fluid f, int a, Direction d) {
            // Extraction never lowers s[0]; it only caps the amount, and answers null for another
            // fluid.
            return s[0].fluid == f ? new FluidStack(f, Math.min(a, s[0].amount)) : null;
        }
        public FluidStack[] getFluids(Direction d) { return s; }
    }

    static class Iron extends TileIronPipeMixin implements ILiquidContainerMixin {
        public FluidStack extractFluid(Fluid f, int a, Direction d) { return null; }
    }

    static class Eng extends TileEngineMixin {
        public FluidStack insertFluid(FluidStack f, Direction d) { return null; }
        public FluidStack extractFluid(Fluid f, int a, Direction d) { return null; }
        public FluidStack[] getFluids(Direction d) { return null; }
    }

    @Test
    void J09_oilExchange() {
        // Orientations and Direction convert both ways without loss.
        for (Orientations o : Orientations.values())
            assertEquals(o, BuildCraftUtils.toOrientation(BuildCraftUtils.toDirection(o)));
        for (Direction d : Direction.values())
            assertEquals(d, BuildCraftUtils.toDirection(BuildCraftUtils.toOrientation(d)));
        Fluid oil = oil();
        Tank t = new Tank(new FluidStack(oil, 30), new FluidStack(WATER, 40), null, new FluidStack(oil, 40));
        NyaLibLiquidContainer c = new NyaLibLiquidContainer(t, Direction.NORTH);
        // Only 60 fits the tank, and YPos reaches the handler as UP.
        assertEquals(60, c.fill(Orientations.YPos, 100));
        assertSame(oil, t.in.fluid);
        assertEquals(Direction.UP, t.side);
        assertEquals(50, c.empty(50, false));
        // Without the flag the count is the oil across getFluids, 30 + 40 = 70, skipping water and
        // the null entry and capped at the request: 50 for 50, 70 for 100.
        assertEquals(70, c.empty(100, false));
        // With the flag the count goes through extractFluid, which caps at s[0]'s 30 and is asked
        // with the container's own side, NORTH.
        assertEquals(30, c.empty(50, true));
        assertEquals(Direction.NORTH, t.side);
        t.s[0] = new FluidStack(WATER, 5);
        // Water in s[0] makes extractFluid return null, counted as 0.
        assertEquals(0, c.empty(5, true));
        t.open = false;
        assertEquals(0, c.fill(Orientations.YPos, 10));
        assertEquals(0, c.empty(10, false));
        // a BuildCraft pipe seen as a NyaLib handler; its output face (metadata) refuses fluid
        Iron p = new Iron();
        class_18 w = new class_18();
        w.setBlockEntity(0, 0, 0, p);
        // With meta ZPos, WEST is refused and EAST accepted.
        w.setBlockMeta(0, 0, 0, Orientations.ZPos.ordinal());
        assertFalse(p.canInsertFluid(Direction.WEST));
        assertTrue(p.canInsertFluid(Direction.EAST));
        // Water comes back whole and nothing is stored; of 100 oil, 60 comes back and 40 is held.
        assertEquals(5, p.insertFluid(new FluidStack(WATER, 5), Direction.EAST).amount);
        assertEquals(0, p.getLiquidQuantity());
        FluidStack back = p.insertFluid(new FluidStack(oil, 100), Direction.EAST);
        assertSame(oil, back.fluid);
        assertEquals(60, back.amount);
        assertEquals(40, p.getFluids(null)[0].amount);
        // setFluid accepts oil only; extracting 25 from the 10 stored yields 10 and empties the
        // pipe.
        assertFalse(p.setFluid(0, new FluidStack(WATER, 5), null));
        assertTrue(p.setFluid(0, new FluidStack(oil, 10), null));
        assertEquals(10, p.extractFluid(0, 25, null).amount);
        assertEquals(0, p.getLiquidQuantity());
    }

    @Test
    void pipesAndPumpTakeOilOnly() {
        Fluid oil = oil();
        TilePipeMixin pm = new TilePipeMixin();
        Operation<Boolean> no = a -> fail();
        Position up = new Position(0, 0, 0, Orientations.YPos);
        Tank empty = new Tank(new FluidStack((Fluid) null, 0)), water = new Tank(new FluidStack(WATER, 1));
        // The tank is asked with DOWN, and the wrapped check is never called; a water tank or a
        // closed one refuses.
        assertTrue((boolean) Handlers.call(pm, "nyalib$canReceiveLiquid", empty, no, up));
        assertEquals(Direction.DOWN, empty.side);
        assertFalse((boolean) Handlers.call(pm, "nyalib$canReceiveLiquid", water, no, up));
        empty.open = false;
        assertFalse((boolean) Handlers.call(pm, "nyalib$canReceiveLiquid", empty, no, up));
        Operation<ILiquidContainer> cast = a -> (ILiquidContainer) a[0];
        // A NyaLib handler comes back wrapped with side DOWN; a TilePipe passes through the cast
        // as itself.
        NyaLibLiquidContainer c = Handlers.call(pm, "nyalib$getLiquidContainer", water, cast, up);
        assertEquals(new NyaLibLiquidContainer(water, Direction.DOWN), c);
        TilePipe pipe = new TilePipe();
        assertSame(pipe, Handlers.call(pm, "nyalib$getLiquidContainer", pipe, cast, up));
        TilePumpMixin pump = new TilePumpMixin();
        pump.internalLiquid = 25;
        Tank t = new Tank(new FluidStack(oil, 0));
        t.room = 7;
        // The tank takes 7 of the flowRate offered, so internalLiquid drops from 25 to 18.
        Handlers.call(pump, "nyalib$tick", CI, up, t);
        assertEquals(18, pump.internalLiquid);
        assertEquals(TilePipe.flowRate, t.in.amount);
        assertSame(oil, t.in.fluid);
        pump.internalLiquid = TilePipe.flowRate - 1;
        // With flowRate - 1 stored the tick leaves it unchanged; by now the tank has no room left
        // either.
        Handlers.call(pump, "nyalib$tick", CI, up, t);
        assertEquals(TilePipe.flowRate - 1, pump.internalLiquid);
        // The wooden pipe counts a NyaLib handler as a liquid handler and the pump not.
        assertTrue((boolean) Handlers.call(new TileWoodenPipeMixin(), "nyalib$isLiquidHandler", t, no));
        assertFalse((boolean) Handlers.call(new TileWoodenPipeMixin(), "nyalib$isLiquidHandler", pump, no));
        Eng e = new Eng();
        // An iron engine accepts fluid and gives none; a plain Engine accepts none.
        e.engine = new EngineIron();
        assertTrue(e.canInsertFluid(null));
        assertFalse(e.canExtractFluid(null));
        e.engine = new Engine() {};
        assertFalse(e.canInsertFluid(null));
        // With a TilePipe the safety check returns 0 without calling the wrapped op.
        assertEquals(0, (int) Handlers.call(pump, "nyalib$safetyCheck", pipe, Orientations.YPos, 9, (Operation<Integer>) a -> fail()));
    }
}
