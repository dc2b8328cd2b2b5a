// Stand-in for the game's block renderer (class_13): draws blocks; nothing is drawn here.
package net.minecraft;

public class class_13 {
}
