// Stand-in for BuildCraft's BlockMarker: the marker block; a block of the game with its own id.
package buildcraft.builders;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockMarker extends class_17 {
    public BlockMarker(int id, class_15 material) {
        super(id, material);
    }
}
