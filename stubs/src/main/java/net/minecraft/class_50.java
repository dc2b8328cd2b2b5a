// Stand-in for the game's dimension (class_50): the world provider of a dimension.
package net.minecraft;

public class class_50 {
}
