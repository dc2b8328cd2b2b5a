// Stand-in for StationAPI's FlattenedChunk: a chunk (class_43) that keeps block states instead of id bytes and builds its height map from them.
package net.modificationstation.stationapi.impl.world.chunk;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_43;
import net.modificationstation.stationapi.api.block.BlockState;

public class FlattenedChunk extends class_43 {
    private static final int HEIGHT = 128;

    /** Legacy layout: index = x << 11 | z << 7 | y; null is air. */
    private final BlockState[] states = new BlockState[16 * 16 * HEIGHT];
    /** Per column (z << 4 | x): one above the highest non-air block. */
    private final int[] heightMap = new int[16 * 16];

    public FlattenedChunk(class_18 world, int x, int z) {
        super(world, x, z);
    }

    /** Turns legacy block id bytes into states. */
    public void fromLegacy(byte[] blockstates) {
        int count = Math.min(blockstates.length, states.length);
        for (int i = 0; i < count; i++) {
            int id = blockstates[i] & 0xFF;
            class_17 block = class_17.field_1937[id];
            states[i] = block == null ? null : new BlockState(block);
        }
    }

    public void populateHeightMapOnly() {
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++) {
                int y = HEIGHT;
                while (y > 0 && states[x << 11 | z << 7 | (y - 1)] == null) y--;
                heightMap[z << 4 | x] = y;
            }
    }

    public BlockState getBlockState(int x, int y, int z) {
        BlockState state = states[x << 11 | z << 7 | y];
        return state == null ? new BlockState(null) : state;
    }
}
