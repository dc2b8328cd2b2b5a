// Stand-in for the game's seeds item (class_380): an item that plants its crop block.
package net.minecraft;

public class class_380 extends class_124 {
    /** Id of the crop block it plants. */
    private int field_1430;

    public class_380(int id, int cropBlockId) {
        super(id);
        this.field_1430 = cropBlockId;
    }
}
