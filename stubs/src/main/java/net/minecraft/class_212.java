// Stand-in for the game's hit result type (class_212): what a player is aiming at.
package net.minecraft;

public enum class_212 {
    /** A block. */
    field_789,
    /** An entity. */
    field_790
}
