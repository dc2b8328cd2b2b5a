package io.github.syvidex.modloader.stapi.client;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;

import java.lang.invoke.MethodHandles;

import modloader.ModLoader;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_336;
import net.modificationstation.stationapi.api.client.event.texture.TextureRegisterEvent;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlases;
import net.modificationstation.stationapi.api.mod.entrypoint.Entrypoint;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.mod.entrypoint.EventBusPolicy;
import net.modificationstation.stationapi.api.util.Identifier;

@Environment(EnvType.CLIENT)
@Entrypoint(eventBus = @EventBusPolicy(registerInstance = false))
public class ClientModLoaderEvents {
    /**
     * Sprite index ModLoader handed to a mod, to the index of the same sprite in the atlas.
     * Filled when the ModLoader textures are registered in the atlas.
     */
    public static final Int2IntMap TEXTURES = new Int2IntOpenHashMap();

    static {
        // Lets the entrypoint manager reach the private static listener below. The class is
        // registered without an instance, so only static listeners are found.
        EntrypointManager.registerLookup(MethodHandles.lookup());
    }

    /**
     * Block renderers read TEXTURES, so only overrides of the terrain sheet go into it.
     */
    @EventListener
    private static void registerModLoaderTextures(TextureRegisterEvent event) {
        Atlas terrain = Atlases.getTerrain();
        // Entries are put and never cleared, so a later event overwrites the keys it repeats and
        // keeps the others. An index with no entry reads through get() as the map's default return
        // value, 0 unless changed. The loop below uses getOrDefault to avoid that. Overrides go in
        // first so the loop can find their atlas indices.
        ModLoader.getOverrides("/terrain.png").forEach((index, image) -> TEXTURES.put((int) index, terrain.addTexture(Identifier.of(image)).index));
        for (class_336 animation : ModLoader.getAnimations()) {
            // Other animations are skipped and keep their current buffers.
            if (animation instanceof IReloadableBinder binder) {
                // A sprite ModLoader did not hand out keeps its own index in the atlas.
                Atlas.Sprite sprite = terrain.getTexture(TEXTURES.getOrDefault(animation.sprite, animation.sprite));
                binder.reload(sprite.getWidth(), sprite.getHeight());
            }
        }
    }
}
