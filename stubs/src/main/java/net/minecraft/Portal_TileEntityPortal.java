// Stand-in for PortalGun's Portal_TileEntityPortal: the block entity of a portal block, holding the spawner it came from.
package net.minecraft;

public class Portal_TileEntityPortal extends class_55 {
    /** The spawner this portal belongs to, or null. */
    public Portal_TileEntityPortalSpawner teSpawner;
}
