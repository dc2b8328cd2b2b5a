// Stand-in for the game's server player interaction manager (class_70): where a server player uses items and blocks.
package net.minecraft;

public class class_70 {
}
