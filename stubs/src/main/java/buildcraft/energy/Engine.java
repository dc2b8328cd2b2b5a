// Stand-in for BuildCraft's Engine: the kind of engine a TileEngine runs.
package buildcraft.energy;

public abstract class Engine {
}
