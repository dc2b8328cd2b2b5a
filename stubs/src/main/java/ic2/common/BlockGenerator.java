// Stand-in for IC2's BlockGenerator: the generator block, one of IC2's multi-id blocks.
package ic2.common;

import net.minecraft.class_15;

public class BlockGenerator extends BlockMultiID {
    public BlockGenerator(int id, class_15 material) {
        super(id, material);
    }
}
