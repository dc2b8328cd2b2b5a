// Stand-in for IC2's BlockScaffold: the scaffold block.
package ic2.common;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockScaffold extends class_17 {
    public BlockScaffold(int id, class_15 material) {
        super(id, material);
    }
}
