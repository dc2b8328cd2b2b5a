// Stand-in for the game's Minecraft client class: the running game, its texture manager and player.
package net.minecraft.client;

import net.minecraft.class_40;

public class Minecraft {
    /** The running game (readable name, as MinecraftAccessor's @Accessor writes it). */
    private static Minecraft INSTANCE;

    /** The texture manager. */
    public TextureManager field_2814 = new TextureManager();
    /** The player. */
    public class_40 field_2806;

    public Minecraft() {
        INSTANCE = this;
    }
}
