// Stand-in for BuildCraft's ILiquidContainer: a block entity that takes liquid in and gives it out.
package buildcraft.core;

import buildcraft.api.Orientations;

public interface ILiquidContainer {
    /**
     * Offers quantity through the given face; returns how much was taken.
     */
    int fill(Orientations from, int quantity);

    /**
     * Takes out up to quantity, removing it only when doEmpty is set; returns the amount.
     */
    int empty(int quantity, boolean doEmpty);

    int getLiquidQuantity();

    int getCapacity();
}
