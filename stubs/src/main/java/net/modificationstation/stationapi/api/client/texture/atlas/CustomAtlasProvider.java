// Stand-in for StationAPI's CustomAtlasProvider: names the atlas an object's textures live in.
package net.modificationstation.stationapi.api.client.texture.atlas;

public interface CustomAtlasProvider {
    Atlas getAtlas();
}
