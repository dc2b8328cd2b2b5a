// Stand-in for MineFactory Reloaded's TileEntityFactoryBase: the block entity every machine builds on.
package fizz.minefactoryreloaded.tileentities;

import net.minecraft.class_55;

public class TileEntityFactoryBase extends class_55 {
}
