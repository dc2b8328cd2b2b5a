// Stand-in for BuildCraft's TileIronPipe: the iron pipe, whose metadata holds its output face.
package buildcraft.transport;

public class TileIronPipe extends TilePipe {
}
