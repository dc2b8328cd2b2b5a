// Stand-in for IC2's BlockRubWood: the rubber wood block.
package ic2.common;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockRubWood extends class_17 {
    public BlockRubWood(int id, class_15 material) {
        super(id, material);
    }
}
