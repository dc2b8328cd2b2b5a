// Stand-in for Nethercraft's EnumCustomToolMaterial: Nethercraft's tool materials, each with its harvest level.
package net.minecraft;

/**
 * A plain class with constant instances rather than a Java enum: mixins add interfaces to it, and
 * ItemCustomToolMixin casts it to one, which javac refuses for a final (enum) type.
 */
public class EnumCustomToolMaterial {
    public static final EnumCustomToolMaterial NETHERWOOD = new EnumCustomToolMaterial(0);

    private final int harvestLevel;

    protected EnumCustomToolMaterial(int harvestLevel) {
        this.harvestLevel = harvestLevel;
    }

    public int getHarvestLevel() {
        return harvestLevel;
    }
}
