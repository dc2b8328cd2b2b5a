// Stand-in for IC2's mod_IC2Mp: IC2's ModLoader mod; here the damage value a block drops with.
package net.minecraft;

import ic2.common.BlockMultiID;

public class mod_IC2Mp {
    /**
     * IC2's multi-id blocks drop their metadata as the item damage; other blocks drop damage 0.
     */
    public static int damageDroppedOfBlock(class_17 block, int meta) {
        return block instanceof BlockMultiID ? meta : 0;
    }
}
