// Stand-in for BuildCraft's mod_BuildCraftCore: the core module's ModLoader mod, which renders its blocks in inventories.
package net.minecraft;

public class mod_BuildCraftCore {
}
