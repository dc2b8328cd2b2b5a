package io.github.syvidex.example;

import com.mojang.datafixers.schemas.Schema;

import forge.ITextureProvider;

import io.github.syvidex.forge.compat.VanillaForge;
import io.github.syvidex.forge.stapi.client.ForgeStAPIClient;
import io.github.syvidex.jarmods.compat.nethercraft.NetherCraftHelper;
import io.github.syvidex.modloader.config.MLModConfig;
import io.github.syvidex.modloader.config.entry.BaseConfigEntry;
import io.github.syvidex.modloader.impl.MLImplHelper;
import io.github.syvidex.modloader.stapi.common.datafixer.MLModDataFixer;
import io.github.syvidex.shockahpi.stapi.client.ShockAhPIAchievementPage;

import java.util.Map;
import java.util.stream.Collectors;

import modloader.ModLoader;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_124;
import net.minecraft.class_15;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_212;
import net.minecraft.class_31;
import net.minecraft.class_40;
import net.minecraft.mod_Nether;
import net.modificationstation.stationapi.api.client.event.texture.TextureRegisterEvent;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlases;
import net.modificationstation.stationapi.api.event.datafixer.DataFixerRegisterEvent;
import net.modificationstation.stationapi.api.event.entity.player.PlayerEvent;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.registry.ItemRegistry;
import net.modificationstation.stationapi.api.util.Namespace;
import net.modificationstation.stationapi.impl.event.StationEventBus;

import reforged.Reforged;

import shockahpi.ACPage;
import shockahpi.IReach;
import shockahpi.SAPI;

/**
 * Loads the mod through the stand-in host, puts a few things into the stand-in game, posts the
 * events the mod listens to and prints what the mod's code made of them.
 */
public final class Example {
    /** A Forge block drawn from its own texture sheet. */
    static final class SheetBlock extends class_17 implements ITextureProvider {
        private final String sheet;

        SheetBlock(int id, int cell, String sheet) {
            super(id, cell, class_15.STONE);
            this.sheet = sheet;
        }

        @Override
        public String getTextureFile() {
            return sheet;
        }
    }

    /** A Forge item from its own sheet that also gives ShockAhPI reach while held. */
    static final class Spear extends class_124 implements ITextureProvider, IReach {
        Spear(int id) {
            super(id);
        }

        @Override
        public String getTextureFile() {
            return "/example/items.png";
        }

        @Override
        public boolean reachItemMatches(class_31 stack) {
            return stack != null && stack.method_694() == this;
        }

        @Override
        public float getReach(class_31 stack) {
            return 7.0F;
        }
    }

    /**
     * Order matters: the mods are marked loaded, things are registered and sheets preloaded before
     * any event is posted, because the listeners read that state while handling the events.
     */
    public static void main(String[] args) {
        // ModLoader mods the AMI plugin looks for; ModLoader has loaded them before AMI runs.
        ModLoader.addLoadedMod("mod_BuildCraftFactory");
        ModLoader.addLoadedMod("mod_IC2Mp");

        // Runs after addLoadedMod, because ForgeAMIPlugin registers transfer handlers only for
        // mods that isModLoaded reports.
        Launcher.Loaded loaded = Launcher.load();
        StationEventBus bus = loaded.eventBus();

        // Two blocks on one Forge sheet, one naming it without the leading slash, and an item.
        Namespace example = Namespace.of("example");
        SheetBlock ore = new SheetBlock(200, 3, "/example/blocks.png");
        SheetBlock brick = new SheetBlock(201, 4, "example/blocks.png");
        BlockRegistry.INSTANCE.register(example.id("ore"), ore.field_1915, ore);
        BlockRegistry.INSTANCE.register(example.id("brick"), brick.field_1915, brick);
        Spear spear = new Spear(1000);
        ItemRegistry.INSTANCE.register(example.id("spear"), spear.field_461, spear);
        // Forge mods preload their sheets while they load. A sheet first met by the texture scan
        // would make the listener reload the game's textures through MinecraftAccessor, an accessor
        // mixin that nothing weaves here.
        VanillaForge.INSTANCE.preloadTexture("/example/blocks.png");
        VanillaForge.INSTANCE.preloadTexture(spear.getTextureFile());

        // A player holding the spear; ShockAhPI knows its block reach, Reforged its entity reach.
        class_40 player = new class_40(new class_18());
        // The reach listeners judge the stack in the selected slot, and Spear.reachItemMatches
        // accepts only a stack of this exact item.
        player.field_519.main[player.field_519.selectedSlot] = new class_31(spear, 1, 0);
        // ShockAhPI only asks the IReach items in this list, so this is where the spear's 7.0
        // block reach comes from.
        SAPI.getReaches().add(spear);
        // Keyed by the spear's field_461, the same value it was registered under.
        Reforged.setEntityReach(spear.field_461, 5.0);

        // Nethercraft's config names its blocks by id; an achievement page takes the mod being loaded.
        MLModConfig.register(new MLModConfig("mod_Nether").addEntry(new BaseConfigEntry<>("heatsandID", mod_Nether.heatsandID)));
        MLImplHelper.getInstance().setCurrentMod("mod_Nether");
        ShockAhPIAchievementPage page = new ShockAhPIAchievementPage(new ACPage("Nether Depths"));
        // Cleared right after the page is built, so nothing made later counts as mod_Nether's.
        MLImplHelper.getInstance().setCurrentMod(null);

        // Posted after both preloads, so both sheets are already known when the texture listener
        // runs.
        bus.post(new TextureRegisterEvent());
        bus.post(new DataFixerRegisterEvent());
        // These are the starting reaches that the listeners may replace. The spear offers 7.0 for
        // blocks and 5.0 for entities.
        double vanillaBlockReach = 4.5;
        double vanillaEntityReach = 3.0;
        // post returns the same event, so currentReach can be read once every listener has run.
        PlayerEvent.Reach blockReach = bus.post(new PlayerEvent.Reach(player, class_212.field_789, vanillaBlockReach));
        PlayerEvent.Reach entityReach = bus.post(new PlayerEvent.Reach(player, class_212.field_790, vanillaEntityReach));

        System.out.println("Mixin configs registered (" + loaded.mixinConfigs().size() + "): " + String.join(", ", loaded.mixinConfigs()));
        loaded.remapping().postVisitors().getInstantiations().forEach((from, to) ->
                System.out.println("Chunk redirect for remapped mods: new " + from + " -> new " + to));
        System.out.println("Sprite sheets registered: " + ForgeStAPIClient.SPRITESHEETS.keySet());
        for (SheetBlock block : new SheetBlock[] {ore, brick}) {
            // The first getTextureIndex call for an atlas puts the sheet's cells into it, so this
            // lookup also works for a sheet made after texture registration.
            System.out.println("Block " + block.field_1915 + " (\"" + block.getTextureFile() + "\", cell " + block.textureId + ") -> terrain sprite "
                    + ForgeStAPIClient.getSpriteSheet(block.getTextureFile()).getTextureIndex(Atlases.getTerrain(), block.textureId));
        }
        // The spear always draws cell 0 of its sheet, taken from the item atlas rather than the
        // terrain atlas.
        System.out.println("Item " + spear.field_461 + " (\"" + spear.getTextureFile() + "\", cell 0) -> item sprite "
                + ForgeStAPIClient.getSpriteSheet(spear.getTextureFile()).getTextureIndex(Atlases.getGuiItems(), 0));
        // Version 0 with no parent. This one schema is shared by every template lookup below.
        Schema schema = new Schema(0, null);
        System.out.println("Data fixers (block entities per mod): " + MLModDataFixer.getMods().stream()
                .map(mod -> mod + " " + MLModDataFixer.getBlockEntityTemplates(mod, schema).size()).collect(Collectors.joining(", ")));
        Map<String, ?> nether = MLModDataFixer.getBlockEntityTemplates("mod_Nether", schema);
        nether.forEach((id, template) -> System.out.println("  mod_Nether " + id + ": " + template));
        System.out.println("Reach with the spear: blocks " + vanillaBlockReach + " -> " + blockReach.currentReach
                + " (ShockAhPI), entities " + vanillaEntityReach + " -> " + entityReach.currentReach + " (Reforged)");
        loaded.amiRegistry().getRecipeTransferRegistry().getHandlers().forEach(handler -> System.out.println(
                "AMI transfer handler: " + handler.containerClass().getSimpleName() + " " + handler.recipeCategoryUid()
                        + " (recipe slots " + handler.recipeSlotStart() + "+" + handler.recipeSlotCount()
                        + ", inventory " + handler.inventorySlotStart() + "+" + handler.inventorySlotCount() + ")"));
        // Found through the config entry, not through mod_Nether directly. The comparison below
        // shows whether the two agree.
        class_17 heatsand = NetherCraftHelper.getBlockByProps("heatsandID");
        System.out.println("mod_Nether config heatsandID -> block " + heatsand.field_1915 + (heatsand == mod_Nether.nethersand ? " (Nethercraft's heat sand)" : ""));
        System.out.println("Achievement page made while mod_Nether loads: " + page.getId());
    }
}
