/*
 * Checks the ShockAhPI tool-speed mixin against a shovel item and a block that has a shovel
 * harvest level set through ForgeHooks. With 0 as the last argument the mixin returns method_438's
 * 1.5 unchanged. With 2 it takes the effective-tool branch.
 */
package io.github.syvidex.forgeshockahpi.mixin.client.nostation;

import static org.junit.jupiter.api.Assertions.*;

import forge.ForgeHooks;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ForgeShockAhPIToolTest {
    @Test
    void J18_shockAhPIToolSpeed() {
        class_17 block = new class_17(175, class_15.STONE);
        class_124 item = new class_124(1010);
        ForgeHooks.setToolClass(item, "shovel", 0);
        ForgeHooks.setBlockHarvestLevel(block, 2, "shovel", 0);
        class_31 stack = new class_31(item, 1, 0);
        var mx = new ToolItemMixin() {
            public float method_438(class_31 s, class_17 b) { return s == stack && b == block ? 1.5f : 0; }
        };
        assertEquals(1.5f, mx.getStrVsBlock(stack, block, 0));
        // Unwoven, the mixin is no shockahpi.Tool: reaching for its toolSpeed shows the effective branch.
        var e = assertThrows(ClassCastException.class, () -> mx.getStrVsBlock(stack, block, 2));
        assertTrue(e.getMessage().contains("shockahpi.Tool"));
    }
}
