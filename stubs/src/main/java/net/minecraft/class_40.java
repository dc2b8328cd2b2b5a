// Stand-in for the game's client player (class_40): the player the client plays as.
package net.minecraft;

public class class_40 extends class_54 {
    public class_40(class_18 world) {
        super(world);
    }
}
