/*
 * Checks which recipe transfer handlers ForgeAMIPlugin adds for each loaded mod. register() runs
 * the plugin against a fresh ModRegistry each time, so each call's list reflects only the mods
 * loaded at that moment.
 */
package io.github.syvidex.forge.stapi.compat.ami;

import static org.junit.jupiter.api.Assertions.assertEquals;

import buildcraft.factory.ContainerAutoWorkbench;
import ic2.common.*;
import java.util.List;
import modloader.ModLoader;
import net.glasslauncher.mods.alwaysmoreitems.api.ModRegistry;
import net.glasslauncher.mods.alwaysmoreitems.api.recipe.transfer.RecipeTransferRegistry.Handler;
import org.junit.jupiter.api.Test;

class AmiPluginTest {
    static List<Handler> register() {
        ModRegistry r = new ModRegistry();
        new ForgeAMIPlugin().register(r);
        return r.getRecipeTransferRegistry().getHandlers();
    }

    // ModLoader keeps loaded mods for good, so the unloaded cases come first in this one test.
    @Test
    void J08_amiTransferHandlers() {
        // With neither mod loaded, no handler is added.
        assertEquals(List.of(), register());
        ModLoader.addLoadedMod("mod_IC2Mp");
        List<Handler> ic2 = List.of(new Handler(ContainerIronFurnace.class, "minecraft.smelting", 0, 1, 3, 36),
                new Handler(ContainerIronFurnace.class, "minecraft.fuel", 1, 1, 3, 36),
                new Handler(ContainerElectricMachine.class, "minecraft.smelting", 0, 1, 3, 36),
                new Handler(ContainerBaseGenerator.class, "minecraft.fuel", 0, 1, 1, 36));
        assertEquals(ic2, register());
        ModLoader.addLoadedMod("mod_BuildCraftFactory");
        List<Handler> all = register();
        // With both loaded, the BuildCraft workbench handler comes first, followed by the four IC2
        // ones unchanged.
        assertEquals(new Handler(ContainerAutoWorkbench.class, "minecraft.crafting", 1, 9, 10, 36), all.get(0));
        assertEquals(ic2, all.subList(1, 5));
    }
}
