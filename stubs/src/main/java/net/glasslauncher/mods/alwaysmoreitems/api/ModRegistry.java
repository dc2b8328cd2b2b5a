// Stand-in for AlwaysMoreItems's ModRegistry: what a plugin registers into; here its recipe transfer registry.
package net.glasslauncher.mods.alwaysmoreitems.api;

import net.glasslauncher.mods.alwaysmoreitems.api.recipe.transfer.RecipeTransferRegistry;

public class ModRegistry {
    private final RecipeTransferRegistry recipeTransferRegistry = new RecipeTransferRegistry();

    public RecipeTransferRegistry getRecipeTransferRegistry() {
        return recipeTransferRegistry;
    }
}
