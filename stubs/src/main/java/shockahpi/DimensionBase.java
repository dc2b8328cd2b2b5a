// Stand-in for ShockAhPI's DimensionBase: a dimension by number with its world provider and teleporter classes; keeps every dimension in a list.
package shockahpi;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import net.minecraft.class_467;
import net.minecraft.class_50;

public class DimensionBase {
    public static ArrayList<DimensionBase> list = new ArrayList<>();

    public int number;
    public final Class<? extends class_50> worldProvider;
    public final Class<? extends class_467> teleporter;

    public DimensionBase(int number, Class<? extends class_50> worldProvider, Class<? extends class_467> teleporter) {
        this.number = number;
        this.worldProvider = worldProvider;
        this.teleporter = teleporter;
        list.add(this);
    }

    public static DimensionBase getDimByNumber(int number) {
        for (DimensionBase dim : list) {
            if (dim.number == number) {
                return dim;
            }
        }
        return null;
    }

    /** A number id finds the dimension with that number; any other id finds none. */
    public static DimensionBase getDimById(Object id) {
        if (id instanceof Number number) {
            return getDimByNumber(number.intValue());
        }
        return null;
    }

    public class_50 getWorldProvider() {
        return instantiate(worldProvider);
    }

    public class_467 getTeleporter() {
        return instantiate(teleporter);
    }

    /** The location as it is in this dimension; dimensions with another scale override this. */
    public Loc getDistanceScale(Loc loc, boolean goingIn) {
        return new Loc(loc.x, loc.y, loc.z);
    }

    private static <T> T instantiate(Class<? extends T> type) {
        if (type == null) {
            return null;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
