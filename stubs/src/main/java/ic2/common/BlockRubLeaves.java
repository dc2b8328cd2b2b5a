// Stand-in for IC2's BlockRubLeaves: the rubber tree leaves block.
package ic2.common;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockRubLeaves extends class_17 {
    public BlockRubLeaves(int id, class_15 material) {
        super(id, material);
    }
}
