// Stand-in for PortalGun's Portal_ItemGrid: the item that places an emancipation grid.
package net.minecraft;

public class Portal_ItemGrid extends class_124 {
    public Portal_ItemGrid(int id) {
        super(id);
    }
}
