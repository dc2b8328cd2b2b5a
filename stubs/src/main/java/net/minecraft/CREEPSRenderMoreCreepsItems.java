// Stand-in for More Creeps' CREEPSRenderMoreCreepsItems: renders a thrown More Creeps item as the sprite with the index it holds; draws nothing here.
package net.minecraft;

public class CREEPSRenderMoreCreepsItems extends class_579 {
    /** Sprite index of the item drawn. */
    private int field_20003_a;

    public CREEPSRenderMoreCreepsItems(int spriteIndex) {
        this.field_20003_a = spriteIndex;
    }

    @Override
    public void method_2022(class_57 entity, double x, double y, double z, float yaw, float tickDelta) {
    }
}
