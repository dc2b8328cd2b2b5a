// Stand-in for AlwaysMoreItems's RecipeTransferRegistry: records each recipe transfer handler added.
package net.glasslauncher.mods.alwaysmoreitems.api.recipe.transfer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecipeTransferRegistry {
    /**
     * One added handler: the container, the recipe category, its recipe slots and the player
     * inventory slots.
     */
    public record Handler(Class<?> containerClass, String recipeCategoryUid, int recipeSlotStart, int recipeSlotCount,
                          int inventorySlotStart, int inventorySlotCount) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void addRecipeTransferHandler(Class<?> containerClass, String recipeCategoryUid, int recipeSlotStart, int recipeSlotCount,
                                         int inventorySlotStart, int inventorySlotCount) {
        handlers.add(new Handler(containerClass, recipeCategoryUid, recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
    }

    /**
     * The handlers in the order they were added.
     */
    public List<Handler> getHandlers() {
        return Collections.unmodifiableList(handlers);
    }
}
