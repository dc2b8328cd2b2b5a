// Stand-in for StationAPI's AchievementPage: a named page of achievements; subclasses give the background.
package net.modificationstation.stationapi.api.client.gui.screen.achievement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.class_24;
import net.modificationstation.stationapi.api.util.Identifier;

public abstract class AchievementPage {
    private final Identifier id;
    private final List<class_24> achievements = new ArrayList<>();

    public AchievementPage(Identifier id) {
        this.id = id;
    }

    public Identifier getId() {
        return id;
    }

    public void addAchievements(class_24... achievements) {
        Collections.addAll(this.achievements, achievements);
    }

    public List<class_24> getAchievements() {
        return Collections.unmodifiableList(achievements);
    }

    /** The terrain sprite index drawn behind the page at this cell. */
    public abstract int getBackgroundTexture(Random random, int column, int row, int rowLeft, int rowRight);
}
