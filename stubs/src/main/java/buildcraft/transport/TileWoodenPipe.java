// Stand-in for BuildCraft's TileWoodenPipe: the wooden pipe, which pulls liquid out of its neighbours.
package buildcraft.transport;

public class TileWoodenPipe extends TilePipe {
}
