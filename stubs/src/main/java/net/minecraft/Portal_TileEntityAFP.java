// Stand-in for PortalGun's Portal_TileEntityAFP: the block entity of an aerial faith plate.
package net.minecraft;

public class Portal_TileEntityAFP extends class_55 {
}
