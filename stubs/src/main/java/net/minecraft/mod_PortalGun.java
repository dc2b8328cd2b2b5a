// Stand-in for PortalGun's mod class: holds the mod's blocks and items, the ids they were configured with and the sprite indices of its textures.
package net.minecraft;

public class mod_PortalGun {
    // Blocks and items as the mod creates them.
    public static class_17 PortalMod;
    public static class_17 PortalCube;
    public static class_17 PortalGrid;
    public static class_17 PortalHEPT;
    public static class_17 PortalHEPC;
    public static class_17 PortalSign;
    public static class_17 PortalSpawner;
    public static class_17 PortalCheckpoint;
    public static class_17 PortalAFP;
    public static class_124 PortalRecord;
    public static class_124 PortalRecord2;
    public static class_124 Portal2Record;

    // Ids from the mod's configuration.
    public static int portalblockID;
    public static int portalcubeID;
    public static int portalgridID;
    public static int portalheptID;
    public static int portalhepcID;
    public static int portalsignID;
    public static int portalspawnerID;
    public static int portalcheckpointID;
    public static int portalafpID;
    public static int portalrecordID;
    public static int portalrecord2ID;
    public static int portal2recordID;

    // Sprite indices of the mod's textures.
    public static int PortalSignTick;
    public static int PortalSignCross;
    public static int PortalSpawnerID;
    public static int PortalRound;
    public static int PortalTop;
    public static int PortalBottom;
    public static int PortalAFPBody;
    public static int PortalAFPTop;
    public static int PortalAFPBottom;
    public static int PortalHEPTTopAc;
    public static int PortalHEPTTopInac;
    public static int PortalHEPTSide;
    public static int PortalHEPCFAc;
    public static int PortalHEPCSAc;
    public static int PortalHEPCFInac;
    public static int PortalHEPCSInac;
    public static int PortalFizzler;
}
