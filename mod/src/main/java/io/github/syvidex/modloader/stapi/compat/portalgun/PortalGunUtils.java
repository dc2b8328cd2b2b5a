/*
 * Maps an id equal to one of mod_PortalGun's static id fields to a value read from the
 * corresponding block or item object at call time. Both methods test the argument against the
 * fields in a fixed order, so when two fields hold the same value the earlier one wins. Both
 * return -1 when nothing matches.
 */
package io.github.syvidex.modloader.stapi.compat.portalgun;

import net.minecraft.mod_PortalGun;
import net.modificationstation.stationapi.api.block.StationFlatteningBlock;

public class PortalGunUtils {
    /**
     * Each call reads the static fields afresh, so a changed field value is seen immediately; e.g.
     * an argument equal to portalcubeID fails the first test and returns PortalCube.field_1915.
     */
    public static int getDynamicIdFor(int id) {
        if(id == mod_PortalGun.portalblockID) {
            return mod_PortalGun.PortalMod.field_1915;
        } else if(id == mod_PortalGun.portalcubeID) {
            return mod_PortalGun.PortalCube.field_1915;
        } else if(id == mod_PortalGun.portalgridID) {
            return mod_PortalGun.PortalGrid.field_1915;
        } else if(id == mod_PortalGun.portalheptID) {
            return mod_PortalGun.PortalHEPT.field_1915;
        } else if(id == mod_PortalGun.portalhepcID) {
            return mod_PortalGun.PortalHEPC.field_1915;
        } else if(id == mod_PortalGun.portalsignID) {
            return mod_PortalGun.PortalSign.field_1915;
        } else if(id == mod_PortalGun.portalspawnerID) {
            return mod_PortalGun.PortalSpawner.field_1915;
        } else if(id == mod_PortalGun.portalcheckpointID) {
            return mod_PortalGun.PortalCheckpoint.field_1915;
        } else if(id == mod_PortalGun.portalafpID) {
            return mod_PortalGun.PortalAFP.field_1915;
        } else if(id == mod_PortalGun.portalrecordID) {
            // The three record ids are answered from field_461 rather than field_1915, unlike the
            // nine block ids above.
            return mod_PortalGun.PortalRecord.field_461;
        } else if(id == mod_PortalGun.portalrecord2ID) {
            return mod_PortalGun.PortalRecord2.field_461;
        } else if(id == mod_PortalGun.portal2recordID) {
            return mod_PortalGun.Portal2Record.field_461;
        }
        // No-match sentinel, returned unchanged to callers such as the packet mixin.
        return -1;
    }
    /**
     * Handles only the nine block ids and not the three record ids, so passing portalrecordID here
     * falls through to -1.
     */
    public static int getItemDynamicIdFor(int id) {
        if(id == mod_PortalGun.portalblockID) {
            // The cast throws ClassCastException unless the block object implements
            // StationFlatteningBlock at runtime. The result is field_461 of the item returned by
            // asItem.
            return ((StationFlatteningBlock) mod_PortalGun.PortalMod).asItem().field_461;
        } else if(id == mod_PortalGun.portalcubeID) {
            return ((StationFlatteningBlock) mod_PortalGun.PortalCube).asItem().field_461;
        } else if(id == mod_PortalGun.portalgridID) {
            return ((StationFlatteningBlock) mod_PortalGun.PortalGrid).asItem().field_461;
        } else if(id == mod_PortalGun.portalheptID) {
            return ((StationFlatteningBlock) mod_PortalGun.PortalHEPT).asItem().field_461;
        } else if(id == mod_PortalGun.portalhepcID) {
            return ((StationFlatteningBlock) mod_PortalGun.PortalHEPC).asItem().field_461;
        } else if(id == mod_PortalGun.portalsignID) {
            return ((StationFlatteningBlock) mod_PortalGun.PortalSign).asItem().field_461;
        } else if(id == mod_PortalGun.portalspawnerID) {
            return ((StationFlatteningBlock) mod_PortalGun.PortalSpawner).asItem().field_461;
        } else if(id == mod_PortalGun.portalcheckpointID) {
            return ((StationFlatteningBlock) mod_PortalGun.PortalCheckpoint).asItem().field_461;
        } else if(id == mod_PortalGun.portalafpID) {
            return ((StationFlatteningBlock) mod_PortalGun.PortalAFP).asItem().field_461;
        }
        // Same sentinel as getDynamicIdFor.
        return -1;
    }
}
