// Stand-in for ShockAhPI's GenDeposit: an ore deposit of one block that may be placed on the listed block ids.
package shockahpi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_18;

public class GenDeposit {
    private final class_18 world;
    private final int blockID;
    /** Block ids the first block of the deposit may replace. */
    private final List<Integer> set1stOn;
    /** Block ids the rest of the deposit may replace. */
    private final List<Integer> setOn;

    public GenDeposit(class_18 world, int blockID, Integer[] set1stOnArray, Integer[] setOnArray) {
        this.world = world;
        this.blockID = blockID;
        this.set1stOn = new ArrayList<>(Arrays.asList(set1stOnArray));
        this.setOn = new ArrayList<>(Arrays.asList(setOnArray));
    }
}
