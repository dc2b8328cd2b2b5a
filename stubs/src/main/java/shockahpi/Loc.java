// Stand-in for ShockAhPI's Loc: a position held as three coordinates.
package shockahpi;

public class Loc {
    public final double x;
    public final double y;
    public final double z;

    public Loc(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
