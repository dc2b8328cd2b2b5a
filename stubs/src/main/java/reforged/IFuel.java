// Stand-in for Reforged's IFuel: an item or block that burns in a furnace for a time that depends on its metadata.
package reforged;

public interface IFuel {
    int getFuelBurnTime(int meta);
}
