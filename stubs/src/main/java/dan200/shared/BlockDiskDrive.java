// Stand-in for ComputerCraft's BlockDiskDrive: the disk drive block; a block of the game with its own id.
package dan200.shared;

import net.minecraft.class_15;
import net.minecraft.class_17;

public class BlockDiskDrive extends class_17 {
    public BlockDiskDrive(int id, class_15 material) {
        super(id, material);
    }
}
