// Stand-in for the game's entity render dispatcher (readable name; no file names its intermediary): holds the camera angles.
package net.minecraft;

public class EntityRenderDispatcher {
    public static final EntityRenderDispatcher INSTANCE = new EntityRenderDispatcher();
    /** Camera yaw. */
    public float field_2497;
    /** Camera pitch. */
    public float field_2498;
}
