/*
 * Checks the data-fixer registration and the per-mod block entity templates from MLModDataFixer,
 * whose templates are optional fields holding item stack types. Every template is compared with
 * one built here from a throwaway Schema, so the test fixes both the block entity ids and the
 * field names. An unknown mod yields an empty map.
 */
package io.github.syvidex.forge.stapi.compat;

import static com.mojang.datafixers.DSL.list;
import static com.mojang.datafixers.DSL.optionalFields;
import static io.github.syvidex.modloader.stapi.common.datafixer.MLModDataFixer.getBlockEntityTemplates;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.datafixers.schemas.Schema;
import com.mojang.datafixers.types.templates.TypeTemplate;
import io.github.syvidex.Handlers;
import java.util.List;
import java.util.Map;
import net.modificationstation.stationapi.api.datafixer.TypeReferences;
import net.modificationstation.stationapi.api.event.datafixer.DataFixerRegisterEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import org.junit.jupiter.api.Test;

class DataFixerTest {
    @Test
    void J16_blockEntityTemplates() {
        // The static handler is called with a fresh event; afterwards the entrypoint lookup for
        // DataFixer is present.
        Handlers.call(DataFixer.class, "registerDataFixers", new DataFixerRegisterEvent());
        assertTrue(EntrypointManager.getLookup(DataFixer.class).isPresent());
        Schema s = new Schema(1, null);
        TypeTemplate stack = TypeReferences.ITEM_STACK.in(s), items = optionalFields("Items", list(stack)),
                pipe = optionalFields("Item", stack);
        // Each of these mods maps n ids, all to an optional Items list of stacks.
        Map.of("mod_BuildCraftBuilders", 3, "mod_IC2Mp", 23, "mod_EE", 5, "mod_MineFactory", 7, "mod_Nether", 2).forEach((mod, n) -> {
            Map<String, TypeTemplate> t = getBlockEntityTemplates(mod, s);
            assertEquals(n, t.size(), mod);
            t.forEach((id, v) -> assertEquals(items, v, id));
        });
        // This also checks the map's iteration order: NFurnace before NChest.
        assertEquals(List.of("NFurnace", "NChest"), List.copyOf(getBlockEntityTemplates("mod_Nether", s).keySet()));
        assertTrue(getBlockEntityTemplates("mod_IC2Mp", s).containsKey("Geothermal Generator"));
        Map<String, TypeTemplate> t = getBlockEntityTemplates("mod_BuildCraftTransport", s);
        assertEquals(8, t.size());
        // All 8 transport ids carry a travelingEntities list of optional Item stacks; only
        // DiamondPipe also has an items list.
        t.forEach((id, v) -> assertEquals(id.equals("DiamondPipe")
                ? optionalFields("travelingEntities", list(pipe), "items", list(stack))
                : optionalFields("travelingEntities", list(pipe)), v, id));
        assertEquals(Map.of("net.minecraft.src.buildcraft.energy.Engine", optionalFields("itemInInventory", stack)),
                getBlockEntityTemplates("mod_BuildCraftEnergy", s));
        assertEquals(Map.of("AutoWorkbench", optionalFields("stackList", list(stack))), getBlockEntityTemplates("mod_BuildCraftFactory", s));
        assertTrue(getBlockEntityTemplates("mod_Unknown", s).isEmpty());
    }
}
