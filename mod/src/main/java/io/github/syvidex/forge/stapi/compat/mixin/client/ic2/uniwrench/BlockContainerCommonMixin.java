/*
 * Lets IC2 blocks whose block entity implements IWrenchable respond to a UniWrench wrench through
 * the Wrenchable interface. In rotate mode the clicked side, possibly inverted, is offered to
 * wrenchSetFacing. In wrench mode wrenchRemove decides; on success the drops are spawned and
 * method_229 is called with 0 at the position. World changes happen only when
 * Platform.isSimulating() and the sound plays only when Platform.isRendering(), while the return
 * value reports whether the wrenchable accepted.
 */
package io.github.syvidex.forge.stapi.compat.mixin.client.ic2.uniwrench;

import ic2.api.IWrenchable;
import ic2.common.PositionSpec;
import ic2.common.StackUtil;
import ic2.platform.AudioManager;
import ic2.platform.BlockContainerCommon;
import ic2.platform.Platform;

import java.util.ArrayList;
import java.util.List;

import net.danygames2014.uniwrench.api.WrenchMode;
import net.danygames2014.uniwrench.api.Wrenchable;
import net.minecraft.class_124;
import net.minecraft.class_17;
import net.minecraft.class_18;
import net.minecraft.class_31;
import net.minecraft.class_54;
import net.minecraft.class_55;
import net.minecraft.mod_IC2Mp;
import net.modificationstation.stationapi.api.world.StationFlatteningWorld;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockContainerCommon.class)
public class BlockContainerCommonMixin implements Wrenchable {
    @Override
    public boolean wrenchRightClick(class_31 stack, class_54 player, boolean isSneaking, class_18 world, int x, int y, int z, int side, WrenchMode wrenchMode) {
        // Block and metadata are read before any change, so the drop built later still describes
        // the block that was there when the wrench was used.
        class_55 blockEntity = world.method_1777(x, y, z);
        class_17 block = ((StationFlatteningWorld) world).getBlockState(x, y, z).getBlock();
        int metadata = world.method_1778(x, y, z);
        if (blockEntity instanceof IWrenchable wrenchable) {
            if (wrenchMode == WrenchMode.MODE_ROTATE) {
                int rotation = side;

                if (isSneaking) {
                    // Moves to the paired side: an even side gains 1 and an odd side loses 1, so
                    // side 2 becomes 3 and side 5 becomes 4.
                    rotation += (rotation % 2 * -2 + 1); // invert direction on sneak
                }
                if (wrenchable.wrenchSetFacing(player, rotation)) {
                    if (Platform.isSimulating()) {
                        wrenchable.setFacing((short) rotation);
                    }

                    if (Platform.isRendering()) {
                        AudioManager.playOnce(player, PositionSpec.Hand, "Tools/wrench.ogg", true,
                                AudioManager.defaultVolume);
                    }

                    return true;
                }
            } else {
                if (wrenchMode == WrenchMode.MODE_WRENCH) {
                    if (wrenchable.wrenchRemove(player)) {
                        if (Platform.isSimulating()) {
                            List<class_31> drops = new ArrayList<>();
                            // The default drop is the class_124.field_468 entry picked by
                            // block.method_1601 with the world's random, with its damage from
                            // mod_IC2Mp.damageDroppedOfBlock.
                            drops.add(new class_31(class_124.field_468[block.method_1601(metadata, world.field_214)], 1, mod_IC2Mp.damageDroppedOfBlock(block, metadata)));

                            // With a drop rate of 0.8, a roll of 0.5 swaps in the block itself
                            // with its metadata, and a roll of 0.9 keeps the default drop.
                            if (world.field_214.nextFloat() <= wrenchable.getWrenchDropRate()) {
                                drops.set(0, new class_31(block, 1, metadata));
                            }

                            for (class_31 item : drops) {
                                StackUtil.dropAsEntity(world, x, y, z, item);
                            }

                            world.method_229(x, y, z, 0);
                        }

                        if (Platform.isRendering()) {
                            AudioManager.playOnce(player, PositionSpec.Hand, "Tools/wrench.ogg", true,
                                    AudioManager.defaultVolume);
                        }

                        return true;
                    }
                }
            }
        }
        // Reached when the block entity is not IWrenchable, the mode is neither rotate nor wrench,
        // or the wrenchable refuses the action.
        return false;
    }
}
