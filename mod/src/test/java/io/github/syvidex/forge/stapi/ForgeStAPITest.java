/*
 * Tests the StationAPI side of the Forge layer: sprite sheets built from ITextureProvider texture
 * files, tool classes and harvest levels as StAPIForge stores them, and render-time texture index
 * remapping. Blocks and items go into the shared BlockRegistry and ItemRegistry.
 * ForgeStAPIClient's SPRITESHEETS and ATLAS_SOURCES are static, so the tests compare sizes before
 * and after a call instead of absolute counts.
 */
package io.github.syvidex.forge.stapi;

import static org.junit.jupiter.api.Assertions.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import forge.ITextureProvider;
import io.github.syvidex.Handlers;
import io.github.syvidex.forge.compat.VanillaForge;
import io.github.syvidex.forge.stapi.client.ForgeStAPIClient;
import io.github.syvidex.forge.stapi.client.SpriteSheet;
import io.github.syvidex.forge.stapi.common.ForgeStAPI;
import io.github.syvidex.forge.stapi.common.MetaBlockState;
import io.github.syvidex.forge.stapi.impl.StAPIForge;
import io.github.syvidex.forge.stapi.mixin.client.BlockRendererManagerMixin;
import io.github.syvidex.modloader.mixin.client.modloader.MinecraftAccessor;
import net.minecraft.*;
import net.modificationstation.stationapi.api.client.event.texture.TextureRegisterEvent;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlases;
import net.modificationstation.stationapi.api.client.texture.atlas.UnstitchAtlasSource;
import net.modificationstation.stationapi.api.item.tool.StationTool;
import net.modificationstation.stationapi.api.item.tool.ToolLevel;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.registry.ItemRegistry;
import net.modificationstation.stationapi.api.tag.TagKey;
import net.modificationstation.stationapi.api.util.Identifier;
import org.junit.jupiter.api.Test;

class ForgeStAPITest {
    static class TexBlock extends class_17 implements ITextureProvider {
        TexBlock(int id) { super(id, class_15.STONE); }
        /**
         * The path has no leading slash, but sheets are keyed with one, as "/test/blocks165.png"
         * in J05.
         */
        public String getTextureFile() { return "test/blocks" + field_1915 + ".png"; }
    }

    static class TexItem extends class_124 implements ITextureProvider {
        TexItem() { super(1001); }
        public String getTextureFile() { return "/test/items.png"; }
    }

    /**
     * StationTool that keeps its effective-block tag in tag, so J06 can read what setToolClass
     * set.
     */
    static class Tool extends class_124 implements StationTool {
        TagKey<class_17> tag;
        final class_428 mat;
        Tool(int id, class_428 mat) { super(id); this.mat = mat; }
        public void setEffectiveBlocks(TagKey<class_17> t) { tag = t; }
        public TagKey<class_17> getEffectiveBlocks(class_31 s) { return tag; }
        public class_428 getMaterial(class_31 s) { return mat; }
    }

    /**
     * Ids 165 and 167 give the sheet names "/test/blocks165.png" and "/test/blocks167.png".
     */
    static final TexBlock SHEET_BLOCK = new TexBlock(165), RENDERED_BLOCK = new TexBlock(167);
    static final class_17 ORE = new class_17(166, class_15.STONE);

    /**
     * Maps a cell of a sheet to its atlas index and returns that sprite's id path.
     */
    static String sprite(Atlas atlas, SpriteSheet sheet, int cell) {
        return atlas.getTexture(sheet.getTextureIndex(atlas, cell)).id.path;
    }

    @Test
    void J05_spriteSheets() {
        BlockRegistry.INSTANCE.register(Identifier.of("test-a:textured"), 165, SHEET_BLOCK);
        TexItem item = new TexItem();
        ItemRegistry.INSTANCE.register(Identifier.of("test-a:textured"), item.field_461, item);
        var event = new TextureRegisterEvent();
        // The first call fails with an AssertionError thrown from MinecraftAccessor.
        AssertionError reload = assertThrows(AssertionError.class, () -> Handlers.call(ForgeStAPIClient.class, "registerSpriteSheets", event));
        assertEquals(MinecraftAccessor.class.getName(), reload.getStackTrace()[0].getClassName());
        // Counted after the failed call; the repeat call adds no atlas sources beyond it.
        int sources = ForgeStAPIClient.ATLAS_SOURCES.size();
        Handlers.call(ForgeStAPIClient.class, "registerSpriteSheets", event);
        assertEquals(sources, ForgeStAPIClient.ATLAS_SOURCES.size());
        SpriteSheet b = ForgeStAPIClient.SPRITESHEETS.get("/test/blocks165.png"), i = ForgeStAPIClient.SPRITESHEETS.get("/test/items.png");
        // Cell 17 of the block sheet is the terrain sprite "/test/blocks165.png/17"; item cell 3
        // lands on the GUI items atlas.
        assertEquals("/test/blocks165.png/17", sprite(Atlases.getTerrain(), b, 17));
        assertEquals("/test/items.png/3", sprite(Atlases.getGuiItems(), i, 3));
        // The sheet is 16 cells across, so cell 17 (16 + 1) is in row 1, column 1, and its region
        // is built with 1, 1, 1, 1.
        assertTrue(ForgeStAPIClient.ATLAS_SOURCES.stream().anyMatch(s -> s.resource().equals(Identifier.of("/test/blocks165.png"))
                && s.divisorX() == 16 && s.regions().get(17).equals(new UnstitchAtlasSource.Region(Identifier.of("/test/blocks165.png/17"), 1, 1, 1, 1))));
    }

    @Test
    void J06_toolClasses() {
        assertNotNull(ForgeStAPI.LOGGER);
        VanillaForge forge = VanillaForge.INSTANCE;
        // The Forge singleton is the StationAPI implementation, so the calls below go through
        // StAPIForge.
        assertInstanceOf(StAPIForge.class, forge);
        MetaBlockState ms = new MetaBlockState(ORE.getDefaultState(), 0);
        // A harvest level is held per meta and per tool class: meta 0 for pickaxe, stored under
        // level 1 in harvestLevels.
        forge.setBlockHarvestLevel(ORE, 0, "pickaxe", 1);
        assertTrue(StAPIForge.isToolClassEffective("pickaxe", ms));
        assertFalse(StAPIForge.isToolClassEffective("pickaxe", new MetaBlockState(ORE.getDefaultState(), 1)));
        assertFalse(StAPIForge.isToolClassEffective("axe", ms));
        assertTrue(StAPIForge.harvestLevels.get(1).contains(ms));
        forge.removeBlockEffectiveness(ORE, 0, "pickaxe");
        assertFalse(StAPIForge.isToolClassEffective("pickaxe", ms));
        class_428 mat = new class_428(0, 1f) {};
        Tool tool = new Tool(1002, mat);
        // After both calls the tag is still mineable/pickaxe and the material's level is 2, so the
        // axe call changes neither.
        forge.setToolClass(tool, "pickaxe", 2);
        forge.setToolClass(tool, "axe", 3);
        assertEquals(TagKey.of(BlockRegistry.INSTANCE.getKey(), Identifier.of("mineable/pickaxe")), tool.tag);
        assertSame(ToolLevel.getNumeric(2), mat.getToolLevel());
        // A StationTool with no material is rejected, and so is an item that is not a StationTool.
        assertThrows(IllegalArgumentException.class, () -> forge.setToolClass(new Tool(1003, null), "axe", 0));
        assertThrows(IllegalArgumentException.class, () -> forge.setToolClass(new class_124(1004), "axe", 0));
        class_54 p = new class_54(new class_18());
        // These three queries are not supported by this implementation and throw.
        assertThrows(UnsupportedOperationException.class, () -> forge.canHarvestBlock(ORE, p, 0));
        assertThrows(UnsupportedOperationException.class, () -> forge.blockStrength(ORE, p, 0));
        assertThrows(UnsupportedOperationException.class, () -> forge.isToolEffective(new class_31(tool, 1, 0), ORE, 0));
    }

    @Test
    void J07_renderRemap() {
        // The renderer is the first to meet this block's sheet.
        var mx = new BlockRendererManagerMixin();
        Operation<Integer> op = a -> 5;
        String name = "forge$fixBlockTextureId";
        Atlas t = Atlases.getTerrain();
        // One case per overload, by argument count 3, 4 and 7; args[0] is swapped in place for the
        // second check.
        for (Object[] args : new Object[][] {{RENDERED_BLOCK, 2, op}, {RENDERED_BLOCK, 2, 0, op}, {RENDERED_BLOCK, new class_18(), 1, 2, 3, 2, op}}) {
            // For RENDERED_BLOCK the op's 5 becomes the terrain index of cell 5 of its own sheet.
            assertEquals("/test/blocks167.png/5", t.getTexture(Handlers.<Integer>call(mx, name, args)).id.path);
            args[0] = class_17.field_1946;
            // For class_17.field_1946 the op's 5 is returned unchanged.
            assertEquals(5, Handlers.<Integer>call(mx, name, args));
        }
    }

    @Test
    void spriteSheetOnDemand() {
        int sources = ForgeStAPIClient.ATLAS_SOURCES.size();
        // The first request creates the sheet; with or without the leading slash it is one sheet
        // under the slashed key, and it adds exactly one atlas source.
        SpriteSheet sheet = ForgeStAPIClient.getSpriteSheet("test/late.png");
        assertSame(sheet, ForgeStAPIClient.getSpriteSheet("/test/late.png"));
        assertSame(sheet, ForgeStAPIClient.SPRITESHEETS.get("/test/late.png"));
        assertEquals(sources + 1, ForgeStAPIClient.ATLAS_SOURCES.size());
    }
}
