// Stand-in for MineFactory Reloaded's TileEntityVet: the veterinary machine, which feeds hurt animals in its area.
package fizz.minefactoryreloaded.tileentities;

public class TileEntityVet extends TileEntityFactoryInventoryBase {
    public TileEntityVet(int harvestRadius, int harvestHeight) {
        super(harvestRadius, harvestHeight);
    }
}
