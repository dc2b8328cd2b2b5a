// Stand-in for ShockAhPI's BlockHarvestPower: a block id and the tool power needed to harvest it.
package shockahpi;

public class BlockHarvestPower {
    public int blockID;
    public float power;

    public BlockHarvestPower(int blockID, float power) {
        this.blockID = blockID;
        this.power = power;
    }
}
