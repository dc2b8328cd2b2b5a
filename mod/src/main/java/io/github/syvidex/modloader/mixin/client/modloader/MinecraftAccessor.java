/*
 * Client-only Mixin accessor that reads the game's static INSTANCE field.
 */
package io.github.syvidex.modloader.mixin.client.modloader;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(Minecraft.class)
public interface MinecraftAccessor {
    @Accessor("INSTANCE")
    static Minecraft getInstance() {
        // Mixin replaces this body, so it throws only when the accessor is not woven.
        throw new AssertionError();
    }
}
