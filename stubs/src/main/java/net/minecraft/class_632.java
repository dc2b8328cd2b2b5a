// Stand-in for the game's tool item (class_632): a tool of a material that mines its effective blocks at its speed.
package net.minecraft;

public class class_632 extends class_124 {
    /** Mining speed on effective blocks. */
    public float field_2713;
    protected class_17[] effectiveBlocks;
    protected class_428 material;

    public class_632(int id, class_428 material, class_17[] effectiveBlocks) {
        super(id);
        this.material = material;
        this.effectiveBlocks = effectiveBlocks;
        this.field_2713 = material.getMiningSpeed();
        this.maxCount = 1;
    }

    /** Full speed on an effective block, hand speed otherwise. */
    @Override
    public float method_438(class_31 stack, class_17 block) {
        for (class_17 effective : effectiveBlocks) {
            if (effective == block) {
                return field_2713;
            }
        }
        return 1.0F;
    }
}
