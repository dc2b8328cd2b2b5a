// Stand-in for PlayerAPI's PlayerBase: a per-player extension that holds the client player it belongs to.
package playerapi;

import net.minecraft.class_40;

public class PlayerBase {
    protected final class_40 player;

    public PlayerBase(class_40 player) {
        this.player = player;
    }
}
