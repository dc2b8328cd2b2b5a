// Stand-in for ShockAhPI's ToolBase: a kind of tool holding the blocks tools of that kind can mine.
package shockahpi;

import java.util.ArrayList;

public class ToolBase {
    public ArrayList<BlockHarvestPower> mineBlocks = new ArrayList<>();

    public ToolBase() {
    }
}
