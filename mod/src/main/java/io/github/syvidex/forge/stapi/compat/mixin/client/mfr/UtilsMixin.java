/*
 * Replaces Utils.addToInventory and its slot finder so placement uses the smaller of the
 * inventory's method_953 and the item's method_459 as the limit. addToInventory keeps asking
 * getAvailableSlot for a target, then either tops up a matching stack or places a new entry built
 * from stack.method_724(). It returns how many items could not be placed.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.mfr;

import fizz.minefactoryreloaded.core.Utils;

import net.minecraft.class_134;
import net.minecraft.class_31;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Utils.class)
public class UtilsMixin {
    @Overwrite
    public static int addToInventory(class_134 inventory, class_31 stack) {
        int count = stack.field_751;
        int maxStackSize = Math.min(inventory.method_953(),
                stack.method_694().method_459());

        // Each pass that finds a slot lowers count by at least one, because getAvailableSlot only
        // returns partial stacks below the limit. Example: with 100 items, a limit of 64 and an
        // empty inventory, the first slot gets 64, the second gets 36, and 0 is returned.
        while (count > 0) {
            int slot = getAvailableSlot(inventory, stack);

            if (slot >= 0) {
                class_31 existstack = inventory.method_954(slot);
                if (existstack != null) {
                    int difference = Math
                            .min(count, maxStackSize - existstack.field_751);
                    existstack.field_751 += difference;
                    count -= difference;
                } else {
                    if (count > maxStackSize) {
                        class_31 newstack = stack.method_724();
                        newstack.field_751 = maxStackSize;
                        inventory.method_950(slot, newstack);
                        count -= newstack.field_751;
                    } else {
                        class_31 newstack = stack.method_724();
                        newstack.field_751 = count;
                        inventory.method_950(slot, newstack);
                        count = 0;
                    }
                }
            } else {
                break;
            }
        }

        return count;
    }

    @Overwrite
    private static int getAvailableSlot(class_134 inventory, class_31 stack) {
        int maxStackSize = Math.min(inventory.method_953(),
                stack.method_694().method_459());

        // Slots are scanned in index order, so an empty slot that comes before a partial match is
        // chosen first. A match needs equal field_753, equal method_722() and room below the
        // limit.
        for (int slot = 0; slot < inventory.method_948(); slot++) {
            class_31 invstack = inventory.method_954(slot);
            if (invstack == null) {
                return slot;
            } else if (invstack.field_753 == stack.field_753
                    && invstack.method_722() == stack.method_722()
                    && invstack.field_751 < maxStackSize) {
                return slot;
            }
        }

        // A result of -1 makes addToInventory stop and return the leftover count.
        return -1;
    }

}
