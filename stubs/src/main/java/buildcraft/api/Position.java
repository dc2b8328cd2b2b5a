// Stand-in for BuildCraft's Position: a point in the world and the face it looks out of.
package buildcraft.api;

public class Position {
    public double x;
    public double y;
    public double z;
    public Orientations orientation;

    public Position(double x, double y, double z, Orientations orientation) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.orientation = orientation;
    }
}
