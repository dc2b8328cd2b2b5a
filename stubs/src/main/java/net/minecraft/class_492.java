// Stand-in for the game's farmland block (class_492): the farmland block.
package net.minecraft;

public class class_492 extends class_17 {
    public class_492(int id) {
        super(id, class_15.SOIL);
    }
}
