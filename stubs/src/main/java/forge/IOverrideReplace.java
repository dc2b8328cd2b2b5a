// Stand-in for Forge's IOverrideReplace: a block that decides whether another block may replace it.
package forge;

import net.minecraft.class_18;

public interface IOverrideReplace {
    boolean canReplaceBlock(class_18 world, int x, int y, int z, int meta);

    boolean getReplacedSuccess();
}
