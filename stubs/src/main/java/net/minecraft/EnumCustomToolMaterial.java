// Stand-in for Nethercraft's EnumCustomToolMaterial: Nethercraft's tool materials, each with harvest level, speed and durability.
package net.minecraft;

/**
 * A plain class with constant instances rather than a Java enum: mixins add interfaces to it, and
 * ItemCustomToolMixin casts it to one, which javac refuses for a final (enum) type.
 */
public class EnumCustomToolMaterial {
    public static final EnumCustomToolMaterial NETHERWOOD = new EnumCustomToolMaterial(0, 59, 2.0F);
    public static final EnumCustomToolMaterial NETHERRACK = new EnumCustomToolMaterial(1, 131, 4.0F);
    public static final EnumCustomToolMaterial NERIDIUM = new EnumCustomToolMaterial(2, 250, 6.0F);
    public static final EnumCustomToolMaterial LINIUM = new EnumCustomToolMaterial(2, 500, 10.0F);
    public static final EnumCustomToolMaterial PYRIDIUM = new EnumCustomToolMaterial(3, 1561, 8.0F);

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiencyOnProperMaterial;

    protected EnumCustomToolMaterial(int harvestLevel, int maxUses, float efficiencyOnProperMaterial) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiencyOnProperMaterial = efficiencyOnProperMaterial;
    }

    public int getHarvestLevel() {
        return harvestLevel;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public float getEfficiencyOnProperMaterial() {
        return efficiencyOnProperMaterial;
    }
}
