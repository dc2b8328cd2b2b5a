/*
 * Supplies the Forge metadata-aware mining speed for class_632 items: when Forge deems the tool
 * effective, the Tool's toolSpeed is returned, otherwise the item's own speed method decides.
 */
package io.github.syvidex.forgeshockahpi.mixin.client.nostation;

import forge.ForgeHooks;

import io.github.syvidex.forge.extensions.common.ForgeItemExtension;

import net.minecraft.class_17;
import net.minecraft.class_31;
import net.minecraft.class_632;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import shockahpi.Tool;

@Mixin(class_632.class)
public abstract class ToolItemMixin implements ForgeItemExtension {
    /**
     * Binds to the target class's existing speed method, used as the fallback.
     */
    @Shadow
    public abstract float method_438(class_31 itemstack, class_17 block);

    @Override
    public float getStrVsBlock( class_31 itemstack, class_17 block, int meta) {
        // The cast through Object lets the mixin read Tool's field; meta only affects the
        // effectiveness check.
        return ForgeHooks.isToolEffective(itemstack, block, meta) ? ((Tool) (Object) this).toolSpeed
                : method_438(itemstack, block);
    }
}
