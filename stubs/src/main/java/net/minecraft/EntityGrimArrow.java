// Stand-in for Equivalent Exchange's EntityGrimArrow: the arrow shot by the grim blade, an entity of the game.
package net.minecraft;

public class EntityGrimArrow extends class_57 {
    public EntityGrimArrow(class_18 world) {
        super(world);
    }
}
