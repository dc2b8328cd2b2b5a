// Stand-in for StationAPI's PlayerEvent: events about a player; Reach lets listeners change how far the player reaches.
package net.modificationstation.stationapi.api.event.entity.player;

import net.minecraft.class_212;
import net.minecraft.class_54;

public class PlayerEvent {
    public final class_54 player;

    public PlayerEvent(class_54 player) {
        this.player = player;
    }

    /** Posted when the game asks the reach for a kind of hit; listeners may change currentReach. */
    public static class Reach extends PlayerEvent {
        public final class_212 type;
        public double currentReach;

        public Reach(class_54 player, class_212 type, double currentReach) {
            super(player);
            this.type = type;
            this.currentReach = currentReach;
        }
    }
}
