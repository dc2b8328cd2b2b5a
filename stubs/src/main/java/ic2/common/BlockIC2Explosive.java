// Stand-in for IC2's BlockIC2Explosive: the explosive blocks (industrial TNT, nuke).
package ic2.common;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockIC2Explosive extends class_17 {
    public BlockIC2Explosive(int id, class_15 material) {
        super(id, material);
    }
}
