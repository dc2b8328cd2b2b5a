// Stand-in for MineFactory Reloaded's MineFactoryReloadedCore: the mod's shared settings; here its terrain sheet path.
package fizz.minefactoryreloaded.register;

public class MineFactoryReloadedCore {
    public static String terrainTexture = "/MFRTextures/terrain.png";
}
