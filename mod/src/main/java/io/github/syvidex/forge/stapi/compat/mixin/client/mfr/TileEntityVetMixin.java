/*
 * Replaces the vet's doheal with a scan of its inventory slots in index order. For each slot
 * holding a class_554 item, every class_127 inside the harvest area is checked. The first one with
 * field_1036 below 20 receives method_939 with the item's method_1835 value, and method_949(i, 1)
 * is called on that slot.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.mfr;

import fizz.minefactoryreloaded.tileentities.TileEntityFactoryInventoryBase;
import fizz.minefactoryreloaded.tileentities.TileEntityVet;

import java.util.List;

import net.minecraft.class_127;
import net.minecraft.class_134;
import net.minecraft.class_31;
import net.minecraft.class_554;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(TileEntityVet.class)
public abstract class TileEntityVetMixin extends TileEntityFactoryInventoryBase implements class_134 {
    public TileEntityVetMixin(int i, int i1) {
        super(i, i1);
    }

    @Overwrite
    public void doheal() {
        for (int i = 0; i < method_948(); i++) {
            class_31 stack = method_954(i);
            if (stack != null && stack.method_694() instanceof class_554) {
                class_554 food = (class_554) stack.method_694();
                int heal = food.method_1835();

                List entities = field_1238
                        .method_175(class_127.class,
                                getHarvestArea().toAxisAlignedBB());

                for (Object entity : entities) {
                    if (entity instanceof class_127) {
                        class_127 ent = (class_127) entity;
                        if (ent.field_1036 < 20) {
                            ent.method_939(heal);
                            // Returning here limits each call to one slot and one entity. If no
                            // entity in the area is below 20, the next food slot is tried against
                            // a fresh query of the same area.
                            method_949(i, 1);
                            return;
                        }
                    }
                }
            }
        }
    }
}
