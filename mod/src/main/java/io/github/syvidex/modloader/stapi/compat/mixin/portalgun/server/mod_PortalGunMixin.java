/*
 * Mixin on mod_PortalGun's HandlePacket that intercepts each read of the portalblockID and
 * portalcheckpointID fields. The value actually read is passed through
 * PortalGunUtils.getDynamicIdFor, and the handler then uses that method's result in place of the
 * stored field value.
 */
package io.github.syvidex.modloader.stapi.compat.mixin.portalgun.server;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.modloader.stapi.compat.portalgun.PortalGunUtils;

import net.minecraft.mod_PortalGun;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@SuppressWarnings({"UnresolvedMixinReference", "MixinAnnotationTarget"})
@Mixin(mod_PortalGun.class)
@Pseudo
public class mod_PortalGunMixin {
    // Replaces the static block ids read while handling a packet with their runtime ids
    @WrapOperation(method = "HandlePacket(Lmodloadermp/Packet230ModLoader;Lnet/minecraft/class_69;)V", at = @At(value = "MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "storedId", field = {"Lnet/minecraft/mod_PortalGun;portalblockID:I", "Lnet/minecraft/mod_PortalGun;portalcheckpointID:I"})
    @Expression("storedId")
    private static int stapi$fixId(Operation<Integer> original) {
        // original.call() performs the real field read; e.g. a read of portalblockID always hits
        // the first branch of getDynamicIdFor and yields PortalMod.field_1915.
        return PortalGunUtils.getDynamicIdFor(original.call());
    }
}
