// Stand-in for the game's portal forcer (class_467): the travel agent that places a player at a portal.
package net.minecraft;

public class class_467 {
}
