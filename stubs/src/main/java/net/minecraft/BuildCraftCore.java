// Stand-in for BuildCraft's BuildCraftCore: the core module's shared settings; here the path of its block texture sheet.
package net.minecraft;

public class BuildCraftCore {
    public static String customBuildCraftTexture = "/buildcraft/block_textures.png";
}
