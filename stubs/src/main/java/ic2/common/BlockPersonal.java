// Stand-in for IC2's BlockPersonal: the personal safe and trade-o-mat block, one of IC2's multi-id blocks.
package ic2.common;

import net.minecraft.class_15;

public class BlockPersonal extends BlockMultiID {
    public BlockPersonal(int id, class_15 material) {
        super(id, material);
    }
}
