// Stand-in for ShockAhPI's Tool: an item of a tool kind, with its power, speed and the blocks it can mine.
package shockahpi;

import java.util.ArrayList;

import net.minecraft.class_124;
import net.minecraft.class_17;

public class Tool extends class_124 {
    private final boolean usingSAPI;
    public ToolBase toolBase;
    private final int uses;
    private final float baseDamage;
    public float basePower;
    public float toolSpeed;
    private final float defaultSpeed;
    /** Blocks this tool mines on top of its tool base's. */
    public ArrayList<BlockHarvestPower> mineBlocks = new ArrayList<>();

    public Tool(boolean usingSAPI, ToolBase toolBase, int itemID, int uses, float baseDamage, float basePower, float toolSpeed, float defaultSpeed) {
        super(itemID);
        this.usingSAPI = usingSAPI;
        this.toolBase = toolBase;
        this.uses = uses;
        this.baseDamage = baseDamage;
        this.basePower = basePower;
        this.toolSpeed = toolSpeed;
        this.defaultSpeed = defaultSpeed;
    }

    /** True when the block is listed for this tool or its base with a power this tool reaches. */
    public boolean canHarvest(class_17 block) {
        if (canHarvest(mineBlocks, block)) {
            return true;
        }
        return toolBase != null && canHarvest(toolBase.mineBlocks, block);
    }

    private boolean canHarvest(ArrayList<BlockHarvestPower> blocks, class_17 block) {
        for (BlockHarvestPower harvestPower : blocks) {
            if (harvestPower.blockID == block.field_1915 && basePower >= harvestPower.power) {
                return true;
            }
        }
        return false;
    }
}
