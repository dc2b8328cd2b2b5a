// Stand-in for the game's inventory (class_134): numbered slots of item stacks.
package net.minecraft;

public interface class_134 {
    /** Number of slots. */
    int method_948();

    /** The stack in the slot, or null. */
    class_31 method_954(int slot);

    /** Takes up to the amount off the slot and returns what was taken. */
    class_31 method_949(int slot, int amount);

    /** Puts the stack into the slot. */
    void method_950(int slot, class_31 stack);

    /** Largest stack a slot holds. */
    int method_953();
}
