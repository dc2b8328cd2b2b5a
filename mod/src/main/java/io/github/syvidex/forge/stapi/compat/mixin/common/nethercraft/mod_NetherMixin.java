/*
 * Adapts the mod_Nether constructor and its nether generation to StationAPI. At the start of the
 * constructor, items collected as fake get a name. The constructor's smelting inputs and the ore
 * generators' block ids are then rewritten from the configured numeric ids to the ids of the
 * actual block objects. At the end of the constructor, a new nether biome with its own surface
 * rules, spawns and features is registered. The constructor injections therefore run at head,
 * during and at tail of the same call, in that order.
 */
package io.github.syvidex.forge.stapi.compat.mixin.common.nethercraft;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Expression;

import io.github.syvidex.forge.stapi.compat.nethercraft.NetherTreeFeatureWrapper;
import io.github.syvidex.jarmods.compat.nethercraft.NetherCraftHelper;

import modloader.ModLoader;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.EntityArcherPigZombie;
import net.minecraft.EntityBlackZombie;
import net.minecraft.EntityImpRed;
import net.minecraft.EntityNetherSlime;
import net.minecraft.EntityNetherSpider;
import net.minecraft.EntityTribal;
import net.minecraft.EntityTribalArcher;
import net.minecraft.EntityTribalTrainee;
import net.minecraft.WorldGenNetherMinable;
import net.minecraft.WorldGenNetherTrees;
import net.minecraft.class_124;
import net.minecraft.class_153;
import net.minecraft.class_17;
import net.minecraft.class_239;
import net.minecraft.class_364;
import net.minecraft.class_535;
import net.minecraft.mod_Nether;
import net.modificationstation.stationapi.api.item.ItemConvertible;
import net.modificationstation.stationapi.api.worldgen.BiomeAPI;
import net.modificationstation.stationapi.api.worldgen.biome.BiomeBuilder;
import net.modificationstation.stationapi.api.worldgen.biome.StationBiome;
import net.modificationstation.stationapi.api.worldgen.surface.SurfaceBuilder;
import net.modificationstation.stationapi.api.worldgen.surface.SurfaceRule;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = mod_Nether.class, priority = 1010)
public class mod_NetherMixin {

    /**
     * Each configured *ID field pairs with the block object shadowed next to it; stapi$fixBlockId
     * maps from the first to the second.
     */
    @Shadow public static int neridiumoreID;
    @Shadow @Final public static class_17 neridiumore;
    @Shadow public static int heatsandID;
    @Shadow @Final public static class_17 nethersand;
    @Shadow public static int glologID;
    @Shadow @Final public static class_17 netherlog;
    @Shadow @Final public static class_17 pyridiumore;
    @Shadow public static int pyridiumoreID;
    @Shadow public static int liniumoreID;
    @Shadow @Final public static class_17 liniumore;
    @Shadow public static int fouliteoreID;
    @Shadow @Final public static class_17 fouliteore;
    @Shadow public static int woreID;
    @Shadow @Final public static class_17 w;
    @Shadow @Final public static class_17 netherdirt;
    @Shadow @Final public static class_17 purpleshroom;

    @Shadow @Final public static class_17 greenshroom;

    /**
     * Raises the ghastWeight spawn weight when the biome is built.
     */
    @Shadow public static boolean ghastApocalypseMode;

    @Inject(method = "<init>", at = @At("HEAD"))
    private static void stapi$fixCrashForUnusedItems(CallbackInfo ci) {
        // Iterates whatever FAKE_ITEMS holds when the constructor starts; items added later get no
        // name from here.
        for (class_124 item : NetherCraftHelper.FAKE_ITEMS) {
            ModLoader.AddName(item.method_456("nethercraft." + item.method_443()), "DO NOT USE");
        }
    }

    @ModifyArg(method = "<init>", at = @At(value = "INVOKE", target = "Lmodloader/ModLoader;AddSmelting(ILnet/minecraft/item/ItemStack;)V"))
    private static int stapi$fixRecipeId(int id) {
        // The configured id is first remapped to a real block id, that block is looked up in
        // class_17.field_1937 and turned into its item, and the item's field_461 is passed to
        // AddSmelting instead.
        return ((ItemConvertible) class_17.field_1937[stapi$fixBlockId(id)]).asItem().field_461;
    }

    /**
     * Rewrites the first argument of every WorldGenNetherMinable constructed in GenerateNether, so
     * the generator gets the block's real id.
     */
    @ModifyArg(method = "GenerateNether", at = @At("MIXINEXTRAS:EXPRESSION"), index = 0)
    @Definition(id = "WorldGenNetherMinable", type = WorldGenNetherMinable.class)
    @Expression("new WorldGenNetherMinable(?, ?)")
    private static int stapi$fixGenId(int id) {
        return stapi$fixBlockId(id);
    }

    /**
     * Checks are made in a fixed order and the first match wins, so if two configured ids are
     * equal the earlier block is used. An unmatched id passes through unchanged; for example, an
     * id equal to heatsandID returns nethersand's field_1915.
     */
    private static int stapi$fixBlockId(int id) {
        if (id == neridiumoreID) {
            return neridiumore.field_1915;
        } else if (id == heatsandID) {
            return nethersand.field_1915;
        } else if (id == glologID) {
            return netherlog.field_1915;
        } else if (id == pyridiumoreID) {
            return pyridiumore.field_1915;
        } else if (id == liniumoreID) {
            return liniumore.field_1915;
        } else if (id == fouliteoreID) {
            return fouliteore.field_1915;
        } else if (id == woreID) {
            return w.field_1915;
        } else {
            return id;
        }
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void stapi$registerBiome(CallbackInfo ci) {
        // With bnb loaded the top is 255 and every band shifts up by 33; without it they are 127
        // and 0.
        boolean hasBnB = FabricLoader.getInstance().isModLoaded("bnb");
        int heightLimit = hasBnB ? 255 : 127;
        int middleHeight = hasBnB ? 33 : 0;
        class_153 original = class_153.field_886;
        StationBiome stationBiome = (StationBiome) original;
        // Without bnb the deep netherdirt band covers 0 to 63; with bnb it covers 0 to 96.
        SurfaceRule nether_dirt_deep = SurfaceBuilder.start(netherdirt).replace(class_17.field_1904).ground(3).range(0, 63 + middleHeight).build();
        SurfaceRule nether_dirt_64 = SurfaceBuilder.start(netherdirt).replace(class_17.field_1904).range(63 + middleHeight, 65 + middleHeight).ground(3).build();
        // Two nethersand rules share the band from 60 to 62 (93 to 95 with bnb), one replacing
        // field_1904 and the other field_1905.
        SurfaceRule nether_sand_60_1 = SurfaceBuilder.start(nethersand).replace(class_17.field_1904).range(60 + middleHeight, 62 + middleHeight).ground(3).build();
        SurfaceRule nether_sand_60_2 = SurfaceBuilder.start(nethersand).replace(class_17.field_1905).range(60 + middleHeight, 62 + middleHeight).ground(3).build();
        SurfaceRule nether_dirt_high = SurfaceBuilder.start(netherdirt).replace(class_17.field_1904).ground(4).range(65 + middleHeight, heightLimit).build();
        // Uses the same band as nether_dirt_high but swaps the roles, putting field_1904 back over
        // netherdirt with ground 1 where the dirt rule uses ground 4.
        SurfaceRule re_netherrack_high = SurfaceBuilder.start(class_17.field_1904).replace(netherdirt).ground(1).range(65 + middleHeight, heightLimit).build();
        // Has no height range, so it replaces field_1880 at any height; the same holds for the
        // green rule below.
        SurfaceRule purpleshroomRule = SurfaceBuilder.start(purpleshroom).replace(class_17.field_1880).build();
        SurfaceRule greenshroomRule = SurfaceBuilder.start(greenshroom).replace(class_17.field_1881).build();
        // Colours, precipitation and snow are copied from class_153.field_886 through its
        // StationBiome view, and surface rules are added in the order they were built above.
        BiomeBuilder nethercraftBiomeBuilder = BiomeBuilder.start("mod_Nether:Hell")
                .height(0, heightLimit)
                .fogColor(stationBiome.getFogColor())
                .grassColor(stationBiome.getGrassColor())
                .leavesColor(stationBiome.getLeavesColor())
                .precipitation(original.method_794())
                .snow(original.method_793())
                .surfaceRule(nether_dirt_deep)
                .surfaceRule(nether_dirt_64)
                .surfaceRule(nether_sand_60_1)
                .surfaceRule(nether_sand_60_2)
                .surfaceRule(nether_dirt_high)
                .surfaceRule(re_netherrack_high)
                .surfaceRule(purpleshroomRule)
                .surfaceRule(greenshroomRule)
                .feature(new NetherTreeFeatureWrapper(new WorldGenNetherTrees()))
                .hostileEntity(class_535.class, 15)
                .hostileEntity(EntityArcherPigZombie.class, 6)
                .hostileEntity(EntityTribal.class, 8)
                .hostileEntity(EntityTribalTrainee.class, 3)
                .hostileEntity(EntityTribalArcher.class, 5)
                .hostileEntity(EntityImpRed.class, 6)
                .hostileEntity(EntityNetherSpider.class, 7)
                .hostileEntity(EntityBlackZombie.class, 8)
                .hostileEntity(EntityNetherSlime.class, 4);
        // The weight is 14 normally and 24 in ghastApocalypseMode; it is added after all other
        // hostile spawns.
        int ghastWeight = 14;

        if (ghastApocalypseMode) {
            ghastWeight += 10;
        }
        nethercraftBiomeBuilder.hostileEntity(class_364.class, ghastWeight);
        // Carry over the features of the original nether biome
        for (class_239 feature : stationBiome.getFeatures()) {
            nethercraftBiomeBuilder.feature(feature);
        }
        // Built only after the original features are appended, so the biome holds the tree wrapper
        // followed by every feature of the original biome.
        class_153 nethercraftBiome = nethercraftBiomeBuilder.build();
        BiomeAPI.addNetherBiome(nethercraftBiome);
    }

}
