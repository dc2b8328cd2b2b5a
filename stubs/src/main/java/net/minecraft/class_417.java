// Stand-in for the game's light update (class_417): a queued light recalculation over a box of blocks.
package net.minecraft;

public class class_417 {
}
