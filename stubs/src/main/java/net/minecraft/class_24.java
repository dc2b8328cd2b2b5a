// Stand-in for the game's achievement (class_24): one achievement shown on an achievement page.
package net.minecraft;

public class class_24 {
}
