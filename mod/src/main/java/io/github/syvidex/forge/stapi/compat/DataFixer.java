/*
 * Registers data-fixer templates for the block entities of several ModLoader mods, so that
 * StationAPI's data fixer can find the item stacks inside their saved NBT. When
 * DataFixerRegisterEvent fires, registerDataFixers builds one MLModDataFixer per mod id. It chains
 * one call per block entity id, naming the field that holds stacks and the type of those stacks.
 * Most entries pass TypeReferences.ITEM_STACK directly. Most transport pipes pass the element
 * template from getPipeFix instead, and the diamond pipe gets a whole-entity template from
 * getDiamondPipeFix because it stores two lists of different shapes.
 */
package io.github.syvidex.forge.stapi.compat;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.schemas.Schema;
import com.mojang.datafixers.types.templates.TypeTemplate;

import io.github.syvidex.modloader.stapi.common.datafixer.MLModDataFixer;

import java.lang.invoke.MethodHandles;
import java.util.function.Function;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.modificationstation.stationapi.api.datafixer.TypeReferences;
import net.modificationstation.stationapi.api.event.datafixer.DataFixerRegisterEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.Entrypoint;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.mod.entrypoint.EventBusPolicy;

/**
 * With registerInstance = false, no instance of this class is put on the event bus, so
 * registerDataFixers has to stay static.
 */
@Entrypoint(eventBus = @EventBusPolicy(registerInstance = false))
public class DataFixer {
    static {
        // Gives the entrypoint manager a lookup that carries this class's own private access,
        // which lets it reach private members such as registerDataFixers.
        EntrypointManager.registerLookup(MethodHandles.lookup());
    }

    /**
     * Each builder below is used only for its chained calls, and its result is discarded, so
     * nothing is kept in this class between events.
     */
    @EventListener
    private static void registerDataFixers(DataFixerRegisterEvent event) {
        // The three block entities of the builders mod each hold a list of stacks under Items;
        // Filler is given by a short id, while the other two use full class names.
        new MLModDataFixer("mod_BuildCraftBuilders")
                .blockEntityArray("net.minecraft.src.builders.TileBuilder", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Filler", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("net.minecraft.src.builders.TileTemplate", "Items", TypeReferences.ITEM_STACK)
        ;

        // Engine holds one stack under itemInInventory rather than a list, so it uses
        // blockEntitySimple.
        new MLModDataFixer("mod_BuildCraftEnergy")
                .blockEntitySimple("net.minecraft.src.buildcraft.energy.Engine", "itemInInventory", TypeReferences.ITEM_STACK)
        ;

        // AutoWorkbench keeps its stacks under stackList instead of Items.
        new MLModDataFixer("mod_BuildCraftFactory")
                .blockEntityArray("AutoWorkbench", "stackList", TypeReferences.ITEM_STACK)
        ;

        // Every pipe except DiamondPipe stores travelingEntities as a list of compounds that wrap
        // a stack, so the element type is the getPipeFix template rather than a bare ITEM_STACK;
        // each entry gets its own Function.
        new MLModDataFixer("mod_BuildCraftTransport")
                .blockEntityArray("WoodenPipe", "travelingEntities", getPipeFix())
                .blockEntityArray("StonePipe", "travelingEntities", getPipeFix())
                .blockEntityArray("IronPipe", "travelingEntities", getPipeFix())
                .blockEntityArray("GoldenPipe", "travelingEntities", getPipeFix())
                .blockEntityCustom("DiamondPipe", DataFixer::getDiamondPipeFix)
                .blockEntityArray("ObsidianPipe", "travelingEntities", getPipeFix())
                .blockEntityArray("CobblestonePipe", "travelingEntities", getPipeFix())
                .blockEntityArray("net.minecraft.src.buildcraft.Pipe", "travelingEntities", getPipeFix())
        ;

        // Every IC2 block entity here uses the Items field; ids with spaces and hyphens are passed
        // exactly as written.
        new MLModDataFixer("mod_IC2Mp")
                .blockEntityArray("Iron Furnace", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Electric Furnace", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Macerator", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Extractor", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Compressor", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Generator", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Geothermal Generator", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Water Mill", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Solar Panel", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Wind Mill", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Canning Machine", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Miner", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Pump", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("BatBox", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("MFE", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("MFSU", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Electrolyzer", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Personal Safe", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Trade-O-Mat", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Recycler", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Induction Furnace", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Mass Fabricator", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Terraformer", "Items", TypeReferences.ITEM_STACK)
        ;

        new MLModDataFixer("mod_EE")
                .blockEntityArray("Alchemical Chest", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Glowstone Aggregator", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Dark Matter Locus", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Obsidian Aggregator", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("Dark Matter Furnace", "Items", TypeReferences.ITEM_STACK)
        ;

        new MLModDataFixer("mod_MineFactory")
                .blockEntityArray("factoryFisher", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("factoryPlanter", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("factoryRancher", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("factoryFertilizer", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("factoryVet", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("factoryLocator", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("factoryCrafter", "Items", TypeReferences.ITEM_STACK)
        ;

        new MLModDataFixer("mod_Nether")
                .blockEntityArray("NFurnace", "Items", TypeReferences.ITEM_STACK)
                .blockEntityArray("NChest", "Items", TypeReferences.ITEM_STACK)
        ;
    }

    /**
     * Resolving ITEM_STACK waits until a Schema is supplied; optionalFields lets an element with
     * no Item key still match.
     */
    private static Function<Schema, TypeTemplate> getPipeFix() {
        return schema -> DSL.optionalFields("Item", TypeReferences.ITEM_STACK.in(schema));
    }

    /**
     * The diamond pipe needs a full template because it has two lists: travelingEntities, with
     * elements shaped like those of the other pipes, and items, a plain list of stacks. Both
     * fields are optional.
     */
    private static TypeTemplate getDiamondPipeFix(Schema schema) {
        return DSL.optionalFields(
                "travelingEntities", DSL.list(
                        DSL.optionalFields(
                                "Item", TypeReferences.ITEM_STACK.in(schema)
                        )
                ),
                "items", DSL.list(
                        TypeReferences.ITEM_STACK.in(schema)
                )
        );
    }
}
