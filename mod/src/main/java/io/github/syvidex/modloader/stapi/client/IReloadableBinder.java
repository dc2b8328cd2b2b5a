package io.github.syvidex.modloader.stapi.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A texture binder whose buffers follow the size of the texture it animates.
 */
@Environment(EnvType.CLIENT)
public interface IReloadableBinder {
    /**
     * Called with the new size in pixels whenever the texture is reloaded.
     */
    void reload(int width, int height);
}
