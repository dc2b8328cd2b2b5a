/*
 * Gives each ACPage built through its String constructor a companion StationAPI page and forwards
 * achievements added afterward to that page.
 */
package io.github.syvidex.shockahpi.stapi.mixin.self;

import io.github.syvidex.shockahpi.stapi.client.ShockAhPIAchievementPage;

import net.minecraft.class_24;
import net.modificationstation.stationapi.api.client.gui.screen.achievement.AchievementPage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import shockahpi.ACPage;

@Mixin(ACPage.class)
public class ACPageMixin {
    private AchievementPage page;

    @Inject(method = "<init>(Ljava/lang/String;)V", at = @At("RETURN"))
    private void stapi$init(String title, CallbackInfo ci) {
        // Built as the constructor returns, so the page's id uses the mod being loaded at that
        // moment.
        page = new ShockAhPIAchievementPage((ACPage) (Object) this);
    }

    @Inject(method = "addAchievements", at = @At("RETURN"))
    private void stapi$addAchievements(class_24[] achievements, CallbackInfo ci) {
        // Stays null if the String constructor hook never ran for this instance.
        if (page != null) {
            page.addAchievements(achievements);
        }
    }
}
