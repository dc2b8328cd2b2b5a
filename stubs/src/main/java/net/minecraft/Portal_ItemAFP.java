// Stand-in for PortalGun's Portal_ItemAFP: the item that places an aerial faith plate.
package net.minecraft;

public class Portal_ItemAFP extends class_124 {
    public Portal_ItemAFP(int id) {
        super(id);
    }
}
