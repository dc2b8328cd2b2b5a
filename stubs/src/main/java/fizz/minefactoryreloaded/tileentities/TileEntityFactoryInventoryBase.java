// Stand-in for MineFactory Reloaded's TileEntityFactoryInventoryBase: a machine with an inventory that works an area around it.
package fizz.minefactoryreloaded.tileentities;

import fizz.minefactoryreloaded.core.Area;

public class TileEntityFactoryInventoryBase extends TileEntityFactoryBase {
    private final int harvestRadius;
    private final int harvestHeight;

    public TileEntityFactoryInventoryBase(int harvestRadius, int harvestHeight) {
        this.harvestRadius = harvestRadius;
        this.harvestHeight = harvestHeight;
    }

    /**
     * The blocks within harvestRadius of the machine sideways, from its own level up through
     * harvestHeight levels.
     */
    public Area getHarvestArea() {
        return new Area(field_1239 - harvestRadius, field_1240, field_1241 - harvestRadius,
                field_1239 + harvestRadius, field_1240 + harvestHeight - 1, field_1241 + harvestRadius);
    }
}
