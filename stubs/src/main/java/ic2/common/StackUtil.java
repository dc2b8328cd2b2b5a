// Stand-in for IC2's StackUtil: IC2's stack helpers; here dropping a stack into the world as an entity.
package ic2.common;

import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_57;

public class StackUtil {
    /**
     * An item lying in the world (the game's item entity is not modelled by the stand-ins, so the
     * drop is this entity in the world's entity list).
     */
    public static class DroppedStack extends class_57 {
        public final class_31 stack;

        public DroppedStack(class_18 world, double x, double y, double z, class_31 stack) {
            super(world);
            this.x = x;
            this.y = y;
            this.z = z;
            this.stack = stack;
        }
    }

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
        world.entities.add(new DroppedStack(world, x + dx, y + dy, z + dz, stack));
    }
}
