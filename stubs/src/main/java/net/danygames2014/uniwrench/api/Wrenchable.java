// Stand-in for UniWrench's Wrenchable: a block that handles a wrench right-click itself.
package net.danygames2014.uniwrench.api;

import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;

public interface Wrenchable {
    /**
     * Returns true when the block handled the click.
     */
    boolean wrenchRightClick(class_31 stack, class_54 player, boolean isSneaking, class_18 world, int x, int y, int z, int side, WrenchMode wrenchMode);
}
