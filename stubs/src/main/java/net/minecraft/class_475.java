// Stand-in for the game's block sound group (class_475): the sounds a block makes.
package net.minecraft;

public class class_475 {
}
