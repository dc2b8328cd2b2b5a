// Stand-in for ShockAhPI's SAPI: keeps the registered reach rules and finds the running game instance.
package shockahpi;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class SAPI {
    private static final List<IReach> reaches = new ArrayList<>();
    private static Minecraft minecraft;

    /** The registered reach rules, in registration order; add to it to register one. */
    public static List<IReach> getReaches() {
        return reaches;
    }

    /** The running game, read once from the game class's static instance field. */
    public static Minecraft getMinecraftInstance() {
        if (minecraft == null) {
            for (Field field : Minecraft.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Minecraft.class) {
                    try {
                        field.setAccessible(true);
                        minecraft = (Minecraft) field.get(null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot read the game instance", e);
                    }
                    break;
                }
            }
        }
        return minecraft;
    }
}
