// Stand-in for BuildCraft's BuildCraftBlockUtil: BuildCraft's block helpers, whose stack building the mixin rewrites.
package net.minecraft;

public class BuildCraftBlockUtil {
}
