// Stand-in for StationAPI's UnstitchAtlasSource: cuts one texture into regions, each added to the atlas as its own sprite.
package net.modificationstation.stationapi.api.client.texture.atlas;

import java.util.List;

import net.modificationstation.stationapi.api.util.Identifier;

/** Region coordinates are in cells of a divisorX by divisorY grid laid over the texture. */
public record UnstitchAtlasSource(Identifier resource, List<Region> regions, double divisorX, double divisorY) {
    public UnstitchAtlasSource {
        regions = List.copyOf(regions);
    }

    /** One sprite cut from the texture. */
    public record Region(Identifier sprite, double x, double y, double width, double height) {
    }
}
