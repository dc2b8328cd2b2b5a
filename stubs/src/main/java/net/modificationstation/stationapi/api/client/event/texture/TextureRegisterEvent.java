// Stand-in for StationAPI's TextureRegisterEvent: posted when textures are (re)registered into the atlases; carries no data.
package net.modificationstation.stationapi.api.client.event.texture;

public class TextureRegisterEvent {
}
