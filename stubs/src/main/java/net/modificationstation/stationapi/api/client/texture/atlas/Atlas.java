// Stand-in for StationAPI's Atlas: a texture atlas as a list of sprites laid out 16 to a row, each one cell of the atlas's cell size; a sprite's index is its place in the list.
package net.modificationstation.stationapi.api.client.texture.atlas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.modificationstation.stationapi.api.util.Identifier;

public class Atlas {
    private static final int COLUMNS = 16;

    private final Identifier id;
    private final List<Sprite> sprites = new ArrayList<>();
    private final Map<Identifier, Sprite> spritesById = new HashMap<>();
    /** Width and height of one cell in pixels; a texture pack with larger cells sets more. */
    private int cellSize = 16;

    /** legacySlots: the cells of the game's own sheet (256 for terrain.png and items.png), which come first. */
    public Atlas(Identifier id, int legacySlots) {
        this.id = id;
        for (int i = 0; i < legacySlots; i++) addTexture(Identifier.of(id.namespace, id.path + "/" + i));
    }

    /** The sprite at this index. */
    public synchronized Sprite getTexture(int index) {
        return sprites.get(index);
    }

    /** Adds a sprite under this id at the next index; an id already present keeps its sprite. */
    public synchronized Sprite addTexture(Identifier spriteId) {
        Sprite sprite = spritesById.get(spriteId);
        if (sprite == null) {
            sprite = new Sprite(this, sprites.size(), spriteId);
            sprites.add(sprite);
            spritesById.put(spriteId, sprite);
        }
        return sprite;
    }

    public void setCellSize(int cellSize) {
        this.cellSize = cellSize;
    }

    private synchronized int rows() {
        return Math.max(COLUMNS, (sprites.size() + COLUMNS - 1) / COLUMNS);
    }

    /** Binds the atlas for drawing; drawing is not rebuilt here. */
    public void bindTexture() {
    }

    @Override
    public String toString() {
        return "Atlas[" + id + "]";
    }

    /** One cell of the atlas; its UVs follow from its index and the atlas's current row count. */
    public static final class Sprite {
        private final Atlas atlas;
        public final int index;
        public final Identifier id;

        private Sprite(Atlas atlas, int index, Identifier id) {
            this.atlas = atlas;
            this.index = index;
            this.id = id;
        }

        public int getWidth() {
            return atlas.cellSize;
        }

        public int getHeight() {
            return atlas.cellSize;
        }

        public double getStartU() {
            return (index % COLUMNS) / (double) COLUMNS;
        }

        public double getEndU() {
            return (index % COLUMNS + 1) / (double) COLUMNS;
        }

        public double getStartV() {
            return (index / COLUMNS) / (double) atlas.rows();
        }

        public double getEndV() {
            return (index / COLUMNS + 1) / (double) atlas.rows();
        }

        @Override
        public String toString() {
            return "Sprite[" + id + " #" + index + " in " + atlas.id + "]";
        }
    }
}
