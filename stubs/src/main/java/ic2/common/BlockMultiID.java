// Stand-in for IC2's BlockMultiID: a block entity block whose metadata picks one of several machines.
package ic2.common;

import ic2.platform.BlockContainerCommon;

import net.minecraft.class_15;

public class BlockMultiID extends BlockContainerCommon {
    public BlockMultiID(int id, class_15 material) {
        super(id, material);
    }
}
