// Stand-in for ShockAhPI's IReach: a reach rule for held items, registered with SAPI.
package shockahpi;

import net.minecraft.class_31;

public interface IReach {
    boolean reachItemMatches(class_31 stack);

    float getReach(class_31 stack);
}
