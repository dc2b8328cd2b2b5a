// Stand-in for the game's world (class_18): block ids, metadata and block entities in maps keyed by position, plus its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_18 implements class_14, net.modificationstation.stationapi.api.world.StationFlatteningWorld {
    public Random field_214 = new Random();
    public final List<class_57> entities = new ArrayList<>();
    private final Map<class_339, Integer> blockIds = new HashMap<>();
    private final Map<class_339, Integer> blockMetas = new HashMap<>();
    private final Map<class_339, class_55> blockEntities = new HashMap<>();

    public class_18() {
    }

    @Override
    public int method_1776(int x, int y, int z) {
        return blockIds.getOrDefault(new class_339(x, y, z), 0);
    }

    @Override
    public int method_1778(int x, int y, int z) {
        return blockMetas.getOrDefault(new class_339(x, y, z), 0);
    }

    /** The block entity at the position, or null. */
    public class_55 method_1777(int x, int y, int z) {
        return blockEntities.get(new class_339(x, y, z));
    }

    /** Sets the block id at the position with metadata 0; true when something changed. */
    public boolean method_229(int x, int y, int z, int id) {
        // The game refuses y below 0 or from 128 up; this map keeps any height.
        class_339 pos = new class_339(x, y, z);
        int oldId = blockIds.getOrDefault(pos, 0);
        int oldMeta = blockMetas.getOrDefault(pos, 0);
        if (id == 0) {
            blockIds.remove(pos);
        } else {
            blockIds.put(pos, id);
        }
        blockMetas.remove(pos);
        if (oldId != id) {
            blockEntities.remove(pos);
        }
        return oldId != id || oldMeta != 0;
    }

    /** Sets the metadata at the position (readable name). */
    public void setBlockMeta(int x, int y, int z, int meta) {
        blockMetas.put(new class_339(x, y, z), meta);
    }

    /** Places a block entity at the position and tells it where it is (readable name). */
    public void setBlockEntity(int x, int y, int z, class_55 blockEntity) {
        blockEntity.field_1238 = this;
        blockEntity.field_1239 = x;
        blockEntity.field_1240 = y;
        blockEntity.field_1241 = z;
        blockEntities.put(new class_339(x, y, z), blockEntity);
    }

    /** Whether the position holds no block. */
    public boolean method_234(int x, int y, int z) {
        return method_1776(x, y, z) == 0;
    }

    /** The entities of the given type whose position lies in the box. */
    public List<class_57> method_175(Class<?> type, Box box) {
        List<class_57> result = new ArrayList<>();
        for (class_57 entity : entities) {
            // Tests the entity's position, where the game intersects its bounding box with the
            // box.
            if (type.isInstance(entity) && box.contains(entity.x, entity.y, entity.z)) {
                result.add(entity);
            }
        }
        return result;
    }
}
