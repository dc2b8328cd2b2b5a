/*
 * Redirects NetherCraftHelper's reads of the item and block arrays to StationAPI's registries,
 * using the array index as the identifier path under the mod_Nether namespace. The arrays
 * themselves and the wrapped read are ignored.
 */
package io.github.syvidex.forge.stapi.compat.mixin.common.nethercraft;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import io.github.syvidex.jarmods.compat.nethercraft.NetherCraftHelper;

import net.minecraft.class_124;
import net.minecraft.class_17;
import net.modificationstation.stationapi.api.registry.BlockRegistry;
import net.modificationstation.stationapi.api.registry.ItemRegistry;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.util.Namespace;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(NetherCraftHelper.class)
public class NetherCraftHelperMixin {
    /**
     * Shared by both lookups, so identifiers look like mod_Nether:<number>.
     */
    private static final Namespace NAMESPACE = Namespace.of("mod_Nether");

    @WrapOperation(method = "getItemByOriginalId", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "ITEMS", field = "Lnet/minecraft/item/Item;ITEMS:[Lnet/minecraft/item/Item;")
    @Expression("ITEMS[?]")
    private static class_124 stapi$fixItem(class_124[] array, int index, Operation<class_124> original) {
        // Index 5 becomes the identifier mod_Nether:5, and the registry's result is returned as
        // is.
        return ItemRegistry.INSTANCE.get(Identifier.of(NAMESPACE, Integer.toString(index)));
    }

    @WrapOperation(method = "getBlockByProps", at = @At("MIXINEXTRAS:EXPRESSION"))
    @Definition(id = "BLOCKS", field = "Lnet/minecraft/block/Block;BLOCKS:[Lnet/minecraft/block/Block;")
    @Expression("BLOCKS[?]")
    private static class_17 stapi$fixBlock(class_17[] array, int index, Operation<class_17> original) {
        // Same mapping as for items, except the path, the found block and its field_1915 value are
        // printed to standard output on each lookup.
        String path = Integer.toString(index);
        System.out.println(path);
        class_17 block = BlockRegistry.INSTANCE.get(Identifier.of(NAMESPACE, path));
        System.out.println(block);
        // Guards the last print so that a missing registry entry is printed as null and returned
        // without being dereferenced.
        if (block != null) {
            System.out.println(block.field_1915);
        }
        return block;
    }

}
