// Stand-in for the game's player inventory (class_136): main and armor slots and the selected hotbar slot.
package net.minecraft;

public class class_136 implements class_134 {
    public class_31[] main = new class_31[36];
    public class_31[] armor = new class_31[4];
    /** Selected hotbar slot, 0 to 8. */
    public int selectedSlot;
    public class_54 player;

    public class_136(class_54 player) {
        this.player = player;
    }

    /** The stack in the selected hotbar slot, or null. */
    public class_31 method_675() {
        return selectedSlot >= 0 && selectedSlot < 9 ? main[selectedSlot] : null;
    }

    @Override
    public int method_948() {
        return main.length + armor.length;
    }

    @Override
    public class_31 method_954(int slot) {
        return slot < main.length ? main[slot] : armor[slot - main.length];
    }

    @Override
    public class_31 method_949(int slot, int amount) {
        class_31 stack = method_954(slot);
        if (stack == null) {
            return null;
        }
        if (stack.field_751 <= amount) {
            method_950(slot, null);
            return stack;
        }
        stack.field_751 -= amount;
        return new class_31(stack.field_753, amount, stack.method_722());
    }

    @Override
    public void method_950(int slot, class_31 stack) {
        if (slot < main.length) {
            main[slot] = stack;
        } else {
            armor[slot - main.length] = stack;
        }
    }

    @Override
    public int method_953() {
        return 64;
    }
}
