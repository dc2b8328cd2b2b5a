/*
 * Checks that the drop handlers of the computer and disk drive mixins return the id of the item
 * from the block's asItem, instead of calling the original operation. The item is given by an
 * anonymous subclass of each block.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.computercraft;

import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import dan200.shared.BlockComputer;
import dan200.shared.BlockDiskDrive;
import io.github.syvidex.Handlers;
import net.minecraft.class_124;
import net.minecraft.class_15;
import org.junit.jupiter.api.Test;

class ComputerCraftTest {
    static final class_124 ITEM = new class_124(1101);

    @Test
    void J11_dropsRegisteredItem() {
        Operation<Integer> no = a -> fail();
        BlockComputer c = new BlockComputer(183, class_15.STONE) { public class_124 asItem() { return ITEM; } };
        BlockDiskDrive d = new BlockDiskDrive(184, class_15.STONE) { public class_124 asItem() { return ITEM; } };
        // `no` fails if it is called, so the id has to come from ITEM, which asItem returns, and
        // not from the block id 183 or 184.
        assertEquals(ITEM.field_461, (int) Handlers.call(new BlockComputerMixin(), "stapi$fixDrop", c, no));
        assertEquals(ITEM.field_461, (int) Handlers.call(new BlockDiskDriveMixin(), "stapi$fixDrop", d, no));
    }
}
