// Stand-in for IC2's BlockContainerCommon: the base of IC2's blocks that carry a block entity.
package ic2.platform;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockContainerCommon extends class_17 {
    public BlockContainerCommon(int id, class_15 material) {
        super(id, material);
    }
}
