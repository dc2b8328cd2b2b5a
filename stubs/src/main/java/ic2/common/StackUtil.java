// Stand-in for IC2's StackUtil: IC2's stack helpers; here dropping a stack into the world as an entity.
package ic2.common;

import net.minecraft.ItemEntity;
import net.minecraft.class_18;
import net.minecraft.class_31;

public class StackUtil {
    /**
     * Adds the stack to the world as an entity somewhere inside the block space at the position.
     */
    public static void dropAsEntity(class_18 world, int x, int y, int z, class_31 stack) {
        if (stack == null) {
            return;
        }
        double spread = 0.7D;
        double dx = world.field_214.nextFloat() * spread + (1.0D - spread) * 0.5D;
        double dy = world.field_214.nextFloat() * spread + (1.0D - spread) * 0.5D;
        double dz = world.field_214.nextFloat() * spread + (1.0D - spread) * 0.5D;
        world.entities.add(new ItemEntity(world, x + dx, y + dy, z + dz, stack));
    }
}
