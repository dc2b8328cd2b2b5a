// Stand-in for StationAPI's StationRendererBlock: what StationAPI adds to every block (class_17) for drawing: its atlas, the terrain atlas unless overridden.
package net.modificationstation.stationapi.api.client.block;

import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlases;
import net.modificationstation.stationapi.api.client.texture.atlas.CustomAtlasProvider;

public interface StationRendererBlock extends CustomAtlasProvider {
    @Override
    default Atlas getAtlas() {
        return Atlases.getTerrain();
    }
}
