// Stand-in for the game's crafting recipe manager (class_148): the crafting recipes.
package net.minecraft;

public class class_148 {
}
