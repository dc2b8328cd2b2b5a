// Stand-in for MineFactory Reloaded's Area: a box of block positions a machine works on.
package fizz.minefactoryreloaded.core;

import net.minecraft.Box;

public class Area {
    public final int xMin;
    public final int yMin;
    public final int zMin;
    public final int xMax;
    public final int yMax;
    public final int zMax;

    public Area(int xMin, int yMin, int zMin, int xMax, int yMax, int zMax) {
        this.xMin = xMin;
        this.yMin = yMin;
        this.zMin = zMin;
        this.xMax = xMax;
        this.yMax = yMax;
        this.zMax = zMax;
    }

    /**
     * The box covering every block of the area, the max blocks included.
     */
    public Box toAxisAlignedBB() {
        return new Box(xMin, yMin, zMin, xMax + 1, yMax + 1, zMax + 1);
    }
}
