// Stand-in for Equivalent Exchange's mod_EE: EE's ModLoader mod, whose constructor sets up its blocks and items.
package net.minecraft;

public class mod_EE {
}
