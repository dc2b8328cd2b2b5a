// Stand-in for IC2's BlockTex: a plain IC2 block with a texture from IC2's sheet.
package ic2.common;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockTex extends class_17 {
    public BlockTex(int id, class_15 material) {
        super(id, material);
    }
}
