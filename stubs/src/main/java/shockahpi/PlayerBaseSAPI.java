// Stand-in for ShockAhPI's PlayerBaseSAPI: ShockAhPI's PlayerAPI player base attached to the client player.
package shockahpi;

import net.minecraft.class_40;

import playerapi.PlayerBase;

public class PlayerBaseSAPI extends PlayerBase {
    public PlayerBaseSAPI(class_40 player) {
        super(player);
    }
}
