// Stand-in for IC2's IWrenchable: a block entity that a wrench may turn or remove.
package ic2.api;

import net.minecraft.class_54;

public interface IWrenchable {
    /**
     * Whether the player may turn it to face the given side.
     */
    boolean wrenchSetFacing(class_54 player, int side);

    void setFacing(short facing);

    /**
     * Whether the player may take it off with the wrench.
     */
    boolean wrenchRemove(class_54 player);

    /**
     * Chance from 0 to 1 that a removed block drops itself rather than its plain drop.
     */
    float getWrenchDropRate();
}
