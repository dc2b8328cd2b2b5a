package io.github.syvidex.forge.stapi.common;

import net.modificationstation.stationapi.api.block.BlockState;

/**
 * A block state with the legacy metadata Forge registered it under; equal by value.
 */
public record MetaBlockState(BlockState state, int meta) {
}
