// Stand-in for the game's entity renderer (class_579): renders one kind of entity, facing the camera its dispatcher holds.
package net.minecraft;

public abstract class class_579 {
    /** The dispatcher this renderer belongs to. */
    protected EntityRenderDispatcher field_2677 = EntityRenderDispatcher.INSTANCE;

    /** Renders the entity at the position with its yaw and tick delta. */
    public abstract void method_2022(class_57 entity, double x, double y, double z, float yaw, float tickDelta);
}
