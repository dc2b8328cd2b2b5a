// Stand-in for Forge's ForgeHooksClient: holds the client render-pass state that world rendering reads and writes.
package forge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_67;

public class ForgeHooksClient {
    /** The world render pass in progress, -1 when none is. */
    public static int renderPass = -1;
    /** The shared tessellator, kept so later passes can return to it. */
    public static class_67 defaultTessellator;
    /** True while a world render pass runs. */
    public static boolean inWorld = false;
    /** Textures already seen in the current pass. */
    public static final Set<Object> renderTextureTest = new HashSet<>();
    /** Textures to draw in the current pass, in order. */
    public static final List<Object> renderTextureList = new ArrayList<>();
}
