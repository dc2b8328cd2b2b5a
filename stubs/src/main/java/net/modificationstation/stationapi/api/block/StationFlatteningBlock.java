// Stand-in for StationAPI's StationFlatteningBlock: what StationAPI adds to every block (class_17): its default state and its item.
package net.modificationstation.stationapi.api.block;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_124;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.item.ItemConvertible;

public interface StationFlatteningBlock extends ItemConvertible {

    /** One default state per block, made on first use. */
    default BlockState getDefaultState() {
        class_17 block = (class_17) this;
        synchronized (DefaultStates.STATES) {
            return DefaultStates.STATES.computeIfAbsent(block, BlockState::new);
        }
    }

    /** The item with the block's id, as block items have in this game version. */
    @Override
    default class_124 asItem() {
        return class_124.field_468[((class_17) this).field_1915];
    }

    final class DefaultStates {
        private static final Map<class_17, BlockState> STATES = new WeakHashMap<>();

        private DefaultStates() {
        }
    }
}
