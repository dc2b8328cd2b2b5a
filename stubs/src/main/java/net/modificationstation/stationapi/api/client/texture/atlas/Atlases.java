// Stand-in for StationAPI's Atlases: the terrain and GUI item atlases and the id of the stitched game atlas.
package net.modificationstation.stationapi.api.client.texture.atlas;

import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.util.Namespace;

public final class Atlases {
    public static final Identifier GAME_ATLAS_TEXTURE = Namespace.of("stationapi").id("textures/atlas/game.png");

    private static final Atlas TERRAIN = new Atlas(Identifier.of("terrain"), 256);
    private static final Atlas GUI_ITEMS = new Atlas(Identifier.of("gui_items"), 256);

    private Atlases() {
    }

    public static Atlas getTerrain() {
        return TERRAIN;
    }

    public static Atlas getGuiItems() {
        return GUI_ITEMS;
    }
}
