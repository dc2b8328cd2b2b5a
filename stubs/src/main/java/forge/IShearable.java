// Stand-in for Forge's IShearable: a block that shears can harvest, giving its own drops and mining speed.
package forge;

import java.util.ArrayList;

import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_31;

public interface IShearable {
    boolean isShearable(class_31 item, class_18 world, int x, int y, int z);

    ArrayList<class_31> onSheared(class_31 item, class_18 world, int x, int y, int z);

    float getStrVsBlock(class_31 item, class_17 block, int meta);
}
