package io.github.syvidex.modloader.stapi.client;

import it.unimi.dsi.fastutil.ints.Int2IntMap;
import it.unimi.dsi.fastutil.ints.Int2IntOpenHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ClientModLoaderEvents {
    /**
     * Sprite index ModLoader handed to a mod, to the index of the same sprite in the atlas.
     * Filled when the ModLoader textures are registered in the atlas.
     */
    public static final Int2IntMap TEXTURES = new Int2IntOpenHashMap();
}
