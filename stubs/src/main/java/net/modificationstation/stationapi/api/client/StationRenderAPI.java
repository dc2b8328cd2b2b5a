// Stand-in for StationAPI's StationRenderAPI: gives the baked model manager, which holds the atlases by texture id.
package net.modificationstation.stationapi.api.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlases;
import net.modificationstation.stationapi.api.util.Identifier;

public final class StationRenderAPI {
    private static final BakedModelManager BAKED_MODEL_MANAGER = new BakedModelManager();

    private StationRenderAPI() {
    }

    public static BakedModelManager getBakedModelManager() {
        return BAKED_MODEL_MANAGER;
    }

    /** The atlases by texture id; the stitched game atlas is there from the start. */
    public static final class BakedModelManager {
        private final Map<Identifier, Atlas> atlases = new ConcurrentHashMap<>();

        private BakedModelManager() {
            atlases.put(Atlases.GAME_ATLAS_TEXTURE, new Atlas(Atlases.GAME_ATLAS_TEXTURE, 0));
        }

        /** The atlas under this texture id, or null. */
        public Atlas getAtlas(Identifier id) {
            return atlases.get(id);
        }
    }
}
