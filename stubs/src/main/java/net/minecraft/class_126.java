// Stand-in for the game's shears item (class_126): the shears.
package net.minecraft;

/**
 * Not faster on leaves, cobweb or wool here, unlike the game's shears.
 */
public class class_126 extends class_124 {
    public class_126(int id) {
        super(id);
        this.maxCount = 1;
    }
}
