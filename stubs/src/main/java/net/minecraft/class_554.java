// Stand-in for the game's food item (class_554): an item that heals by its amount when eaten.
package net.minecraft;

/**
 * No eating here; the game's food heals and shrinks the stack on use.
 */
public class class_554 extends class_124 {
    private final int healAmount;

    public class_554(int id, int healAmount) {
        super(id);
        this.healAmount = healAmount;
        this.maxCount = 1;
    }

    /** Health the food gives back. */
    public int method_1835() {
        return healAmount;
    }
}
