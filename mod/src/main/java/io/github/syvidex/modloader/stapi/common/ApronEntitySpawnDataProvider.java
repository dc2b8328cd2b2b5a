package io.github.syvidex.modloader.stapi.common;

/**
 * Marks an entity of a ModLoader mod that sends entity spawn data.
 */
public interface ApronEntitySpawnDataProvider {
}
