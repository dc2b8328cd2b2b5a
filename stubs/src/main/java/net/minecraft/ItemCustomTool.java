// Stand-in for Nethercraft's ItemCustomTool: a Nethercraft tool item, its material, damage and the blocks it is made for.
package net.minecraft;

public class ItemCustomTool extends class_124 {
    protected EnumCustomToolMaterial toolMaterial;
    protected class_17[] blocksEffectiveAgainst;
    protected int damageVsEntity;

    public ItemCustomTool(int id, int attackDamage, EnumCustomToolMaterial material, class_17[] effectiveBlocks) {
        super(id);
        this.toolMaterial = material;
        this.blocksEffectiveAgainst = effectiveBlocks;
        this.damageVsEntity = attackDamage;
    }
}
