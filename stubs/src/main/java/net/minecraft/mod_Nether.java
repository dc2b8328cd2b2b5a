// Stand-in for Nethercraft's mod_Nether: Nethercraft's ModLoader mod; its configured block ids, its blocks and its settings.
package net.minecraft;

public class mod_Nether {
    // Block ids, set from the mod's config (defaults here); each block below is made at its id.
    public static int neridiumoreID = 150;
    public static int heatsandID = 151;
    public static int glologID = 152;
    public static int pyridiumoreID = 153;
    public static int liniumoreID = 154;
    public static int fouliteoreID = 155;
    public static int woreID = 156;
    public static int netherdirtID = 157;
    public static int purpleshroomID = 158;
    public static int greenshroomID = 159;

    /** Config switch: many more ghasts in the nether. */
    public static boolean ghastApocalypseMode = false;

    public static final class_17 neridiumore = new class_17(neridiumoreID, class_15.STONE);
    public static final class_17 nethersand = new class_17(heatsandID, class_15.SAND);
    public static final class_17 netherlog = new class_17(glologID, class_15.WOOD);
    public static final class_17 pyridiumore = new class_17(pyridiumoreID, class_15.STONE);
    public static final class_17 liniumore = new class_17(liniumoreID, class_15.STONE);
    public static final class_17 fouliteore = new class_17(fouliteoreID, class_15.STONE);
    public static final class_17 w = new class_17(woreID, class_15.STONE);
    public static final class_17 netherdirt = new class_17(netherdirtID, class_15.SOIL);
    public static final class_17 purpleshroom = new class_17(purpleshroomID, class_15.PLANT);
    public static final class_17 greenshroom = new class_17(greenshroomID, class_15.PLANT);
}
