package io.github.syvidex.forge.stapi.client;

import it.unimi.dsi.fastutil.objects.Reference2ObjectMap;
import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.modificationstation.stationapi.api.client.texture.atlas.Atlas;
import net.modificationstation.stationapi.api.client.texture.atlas.Atlases;
import net.modificationstation.stationapi.api.client.texture.atlas.UnstitchAtlasSource;
import net.modificationstation.stationapi.api.util.Identifier;

/**
 * A Forge texture file cut into divisor by divisor cells, cell i at column i % divisor and row
 * i / divisor. Each cell becomes its own sprite, so a Forge texture index maps to an atlas index.
 */
public class SpriteSheet {

    private final int divisorSize;
    private final Identifier[] spriteIds;
    /**
     * Atlas to the index each cell got in it.
     */
    private final Reference2ObjectMap<Atlas, int[]> textureIndices = new Reference2ObjectOpenHashMap<>();

    public SpriteSheet(String texture, int divisorSize) {
        this.divisorSize = divisorSize;
        // A divisor of 16 gives 256 cells, with ids from "<texture>/0" to "<texture>/255".
        spriteIds = new Identifier[divisorSize * divisorSize];
        for (int cell = 0; cell < spriteIds.length; cell++) {
            spriteIds[cell] = Identifier.of(texture + "/" + cell);
        }
    }

    /**
     * One region a cell, in cell units of the divisor grid the atlas source is given.
     */
    public List<UnstitchAtlasSource.Region> getRegions() {
        List<UnstitchAtlasSource.Region> regions = new ArrayList<>(spriteIds.length);
        for (int cell = 0; cell < spriteIds.length; cell++) {
            // With divisor 16, cell 17 sits at column 1, row 1.
            regions.add(new UnstitchAtlasSource.Region(spriteIds[cell], cell % divisorSize, cell / divisorSize, 1, 1));
        }
        return regions;
    }

    /**
     * Forge sheets serve both blocks and items, so every cell goes into both atlases.
     */
    public void registerTextures() {
        registerIn(Atlases.getTerrain());
        registerIn(Atlases.getGuiItems());
    }

    /**
     * A sheet made or replaced after the last texture registration puts its cells into the atlas
     * on first lookup.
     */
    public int getTextureIndex(Atlas atlas, int cell) {
        // Only the first lookup for each atlas registers the cells. Later lookups reuse the stored
        // array.
        if (!textureIndices.containsKey(atlas)) {
            registerIn(atlas);
        }
        // A cell at or beyond divisor squared throws ArrayIndexOutOfBoundsException.
        return textureIndices.get(atlas)[cell];
    }

    private void registerIn(Atlas atlas) {
        int[] indices = new int[spriteIds.length];
        for (int cell = 0; cell < spriteIds.length; cell++) {
            // Indices are stored in cell order, so a Forge cell number indexes straight into this
            // array.
            indices[cell] = atlas.addTexture(spriteIds[cell]).index;
        }
        // Replaces any earlier array stored for this atlas.
        textureIndices.put(atlas, indices);
    }

}
