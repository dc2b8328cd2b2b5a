// Stand-in for ComputerCraft's mod_ComputerCraft: ComputerCraft's ModLoader mod.
package net.minecraft;

public class mod_ComputerCraft {
}
