// Stand-in for PortalGun's Portal_TileEntityPortalSpawner: the block entity of a portal spawner.
package net.minecraft;

public class Portal_TileEntityPortalSpawner extends class_55 {
}
