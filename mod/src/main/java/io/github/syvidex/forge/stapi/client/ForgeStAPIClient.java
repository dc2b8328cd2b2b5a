/*
 * Collects Forge-style texture files named by items and blocks into spritesheets, each cut into a
 * 16-by-16 grid and handed to StationAPI as an unstitch atlas source. The first texture
 * registration event scans the item and block registries and registers one spritesheet per
 * distinct path. If that scan added atlas sources, it calls method_1096 on the game instance's
 * field_2814. Every event then asks each stored sheet to register its textures. getSpriteSheet
 * normalizes the path to a leading slash and registers a missing sheet on demand.
 */
package io.github.syvidex.forge.stapi.client;

import forge.ITextureProvider;

import io.github.syvidex.forge.stapi.common.ForgeStAPI;
import io.github.syvidex.modloader.mixin.client.modloader.MinecraftAccessor;

import it.unimi.dsi.fastutil.objects.Object2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Object2ReferenceOpenHashMap;
import it.unimi.dsi.fastutil.objects.ReferenceOpenHashSet;
import it.unimi.dsi.fastutil.objects.ReferenceSet;

import java.lang.invoke.MethodHandles;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_124;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.client.event.texture.TextureRegisterEvent;
import net.modificationstation.stationapi.api.client.texture.atlas.UnstitchAtlasSource;
import net.modificationstation.stationapi.api.mod.entrypoint.Entrypoint;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.mod.entrypoint.EventBusPolicy;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.registry.ItemRegistry;
import net.modificationstation.stationapi.api.util.Identifier;

@Entrypoint(eventBus = @EventBusPolicy(registerInstance = false))
public class ForgeStAPIClient {

    /**
     * Keys always begin with "/", so "terrain.png" and "/terrain.png" resolve to the same sheet.
     */
    public static final Object2ReferenceMap<String, SpriteSheet> SPRITESHEETS = new Object2ReferenceOpenHashMap<>();
    /**
     * A reference set, so sources are told apart by identity; its size is compared before and
     * after the registry scan.
     */
    public static final ReferenceSet<UnstitchAtlasSource> ATLAS_SOURCES = new ReferenceOpenHashSet<>();

    /**
     * Makes the registry scan run only once, even though the listener below fires on every
     * TextureRegisterEvent.
     */
    private static boolean spritesheetsCollected = false;

    static {
        // Gives the entrypoint manager a lookup with this class's access, which it needs to reach
        // the private static listener.
        EntrypointManager.registerLookup(MethodHandles.lookup());
    }

    @EventListener(numPriority = 10)
    private static void registerSpriteSheets(TextureRegisterEvent event) {
        if (!spritesheetsCollected) {
            spritesheetsCollected = true;
            // Sources already present, for example from preloadTexture, are counted here, so only
            // sources added by this scan lead to the call below.
            var previousAtlasNumber = ATLAS_SOURCES.size();

            for (class_124 item : ItemRegistry.INSTANCE) {
                if (item instanceof ITextureProvider provider) {
                    ensureSpriteSheetIsRegistered(provider.getTextureFile());
                }
            }

            for (class_17 block : BlockRegistry.INSTANCE) {
                if (block instanceof ITextureProvider provider) {
                    ensureSpriteSheetIsRegistered(provider.getTextureFile());
                }
            }

            // Example: 3 sources before the scan and 5 after, so method_1096 is called once; equal
            // counts skip it.
            if (previousAtlasNumber != ATLAS_SOURCES.size()) {
                MinecraftAccessor.getInstance().field_2814.method_1096();
            }
        }

        // Runs on every event, including sheets added later through getSpriteSheet or
        // preloadTexture.
        SPRITESHEETS.values().forEach(SpriteSheet::registerTextures);
    }

    private static void ensureSpriteSheetIsRegistered(String texture) {
        if (!texture.startsWith("/")) {
            texture = "/" + texture;
        }
        // A repeated path is ignored, so each texture keeps one sheet and one atlas source.
        if (!SPRITESHEETS.containsKey(texture)) {
            var id = Identifier.of(texture);
            // The same 16 serves as the sheet divisor and as both grid dimensions of the atlas
            // source.
            var divisorSize = 16;
            var spritesheet = new SpriteSheet(texture, divisorSize);

            SPRITESHEETS.put(texture, spritesheet);

            ATLAS_SOURCES.add(new UnstitchAtlasSource(id, spritesheet.getRegions(), divisorSize, divisorSize));

            ForgeStAPI.LOGGER.info("Registered spritesheet for texture: {}", texture);
        }
    }

    public static SpriteSheet getSpriteSheet(String texture) {
        if (!texture.startsWith("/")) {
            texture = "/" + texture;
        }
        var spritesheet = SPRITESHEETS.get(texture);
        // A miss is logged as an error, then registered on the spot and looked up again rather
        // than returned as null.
        if (spritesheet == null) {
            ForgeStAPI.LOGGER.error("No spritesheet found for texture: {}", texture);
            ensureSpriteSheetIsRegistered(texture);
            spritesheet = SPRITESHEETS.get(texture);
        }
        return spritesheet;
    }

}
