/*
 * Adapts a ShockAhPI ACPage into a StationAPI achievement page. The page id comes from the mod
 * being loaded and the page title, the title is registered as the page's display name, and the
 * wrapped ACPage picks the background tiles.
 */
package io.github.syvidex.shockahpi.stapi.client;

import io.github.syvidex.modloader.impl.MLImplHelper;

import java.util.Locale;
import java.util.Random;

import modloader.ModLoader;

import net.modificationstation.stationapi.api.client.gui.screen.achievement.AchievementPage;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.util.Namespace;

import shockahpi.ACPage;

public class ShockAhPIAchievementPage extends AchievementPage {
    private final ACPage page;

    public ShockAhPIAchievementPage(ACPage page) {
        super(getPageIdentifier(page));
        this.page = page;

        final Identifier pageIdentifier = getPageIdentifier(page);
        ModLoader.AddLocalization("gui.stationapi.achievementPage." + pageIdentifier.namespace + "." + pageIdentifier.path, page.title);
    }

    @Override
    public int getBackgroundTexture(Random rand, int posX, int posY, int rowLeft, int rowRight) {
        return page.bgGetSprite(rand, posX, posY);
    }

    private static Identifier getPageIdentifier(ACPage page) {
        Namespace namespace = Namespace.of(MLImplHelper.getInstance().getCurrentMod());
        // Lowercases with a fixed locale and swaps spaces for underscores, so a title "Ore Hunter"
        // becomes the path "ore_hunter". Other characters pass through unchanged.
        String id = page.title.toLowerCase(Locale.ENGLISH).replace(" ", "_");

        return namespace.id(id);
    }
}
