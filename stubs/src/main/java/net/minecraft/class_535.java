// Stand-in for the game's zombie pigman (class_535): a hostile nether creature.
package net.minecraft;

public class class_535 extends class_127 {
    public class_535(class_18 world) {
        super(world);
    }
}
