// Stand-in for IC2's EntityMiningLaser: a mining laser shot, an entity of the game with the living entity that fired it.
package ic2.common;

import net.minecraft.class_127;
import net.minecraft.class_18;
import net.minecraft.class_57;

public class EntityMiningLaser extends class_57 {
    public class_127 owner;

    public EntityMiningLaser(class_18 world) {
        super(world);
    }
}
