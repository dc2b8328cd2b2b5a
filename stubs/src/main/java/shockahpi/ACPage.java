// Stand-in for ShockAhPI's ACPage: an achievement page with an id, a title, its achievements and its background sprite.
package shockahpi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.class_24;

public class ACPage {
    private static int nextId = 0;

    public final int id;
    public final String title;
    /** Terrain sprite drawn behind the page; pages with a varied background override bgGetSprite. */
    public int bgSprite;
    private final List<class_24> achievements = new ArrayList<>();

    public ACPage(String title) {
        this.id = nextId++;
        this.title = title;
    }

    public void addAchievements(class_24[] achievements) {
        Collections.addAll(this.achievements, achievements);
    }

    public int bgGetSprite(Random random, int x, int y) {
        return bgSprite;
    }
}
