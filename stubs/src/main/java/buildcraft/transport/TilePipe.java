// Stand-in for BuildCraft's TilePipe: a pipe's block entity; a liquid container moving flowRate per step.
package buildcraft.transport;

import buildcraft.api.Orientations;
import buildcraft.core.ILiquidContainer;

import net.minecraft.class_55;

public class TilePipe extends class_55 implements ILiquidContainer {
    /**
     * Liquid moved per step by pipes and pumps.
     */
    public static int flowRate = 10;

    private int liquidQuantity;

    @Override
    public int fill(Orientations from, int quantity) {
        int used = Math.max(0, Math.min(quantity, getCapacity() - liquidQuantity));
        liquidQuantity += used;
        return used;
    }

    @Override
    public int empty(int quantity, boolean doEmpty) {
        int out = Math.max(0, Math.min(quantity, liquidQuantity));
        if (doEmpty) {
            liquidQuantity -= out;
        }
        return out;
    }

    @Override
    public int getLiquidQuantity() {
        return liquidQuantity;
    }

    /**
     * A pipe buffers four steps' worth of liquid.
     */
    @Override
    public int getCapacity() {
        return flowRate * 4;
    }
}
