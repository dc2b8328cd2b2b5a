// Stand-in for IC2's BlockElectric: the storage block (BatBox, MFE, MFSU), one of IC2's multi-id blocks.
package ic2.common;

import net.minecraft.class_15;

public class BlockElectric extends BlockMultiID {
    public BlockElectric(int id, class_15 material) {
        super(id, material);
    }
}
