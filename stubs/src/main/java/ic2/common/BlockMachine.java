// Stand-in for IC2's BlockMachine: the machine block, one of IC2's multi-id blocks.
package ic2.common;

import net.minecraft.class_15;

public class BlockMachine extends BlockMultiID {
    public BlockMachine(int id, class_15 material) {
        super(id, material);
    }
}
