// Stand-in for the game's ghast (class_364): a hostile nether creature.
package net.minecraft;

public class class_364 extends class_127 {
    public class_364(class_18 world) {
        super(world);
    }
}
