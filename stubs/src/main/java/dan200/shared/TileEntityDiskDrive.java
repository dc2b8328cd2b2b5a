// Stand-in for ComputerCraft's TileEntityDiskDrive: the disk drive's block entity, saved with the disk it holds.
package dan200.shared;

import net.minecraft.class_55;

public class TileEntityDiskDrive extends class_55 {
}
