/*
 * Links ShockAhPI dimensions to StationAPI's DimensionRegistry. Each new DimensionBase gets an
 * identifier. Unless it is number 0 or -1, it also gets a registry entry, and on a clash it moves
 * to the next free legacy id while oldId remembers the requested one. Lookups by number accept
 * either id, lookups by Identifier scan list, and both usePortal overloads hand off to
 * DimensionHelper. After class init, list is given to ObjectListTracker so each number follows
 * registry changes.
 */
package io.github.syvidex.shockahpi.stapi.mixin.self;

import com.llamalad7.mixinextras.expression.Definition;
import com.llamalad7.mixinextras.expression.Definitions;
import com.llamalad7.mixinextras.expression.Expression;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import io.github.syvidex.modloader.impl.MLImplHelper;
import io.github.syvidex.shockahpi.stapi.utils.ObjectListTracker;

import java.util.ArrayList;
import java.util.Optional;

import net.minecraft.class_50;
import net.modificationstation.stationapi.api.registry.DimensionContainer;
import net.modificationstation.stationapi.api.registry.DimensionRegistry;
import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.util.Namespace;
import net.modificationstation.stationapi.api.world.dimension.DimensionHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import shockahpi.DimensionBase;
import shockahpi.Loc;
import shockahpi.SAPI;

@Mixin(DimensionBase.class)
public abstract class DimensionBaseMixin {
    /**
     * Mutable drops final so the constructor hook can move the dimension to a free id.
     */
    @Shadow
    @Mutable
    @Final
    public int number;

    @Shadow public static ArrayList<DimensionBase> list;

    @Shadow public abstract class_50 getWorldProvider();

    @Unique private Identifier identifier;
    /**
     * Holds the number passed to the constructor, kept after number is moved so old lookups still
     * match.
     */
    @Unique private int oldId;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void stapi$init(int number, Class worldProvider, Class teleporter, CallbackInfo ci) {
        this.oldId = number;
        if (number != 0 && number != -1) {
            Optional<DimensionContainer<?>> container = DimensionRegistry.INSTANCE.getByLegacyId(number);

            Namespace namespace = Namespace.of(MLImplHelper.getInstance().getCurrentMod());
            // The path is the requested number as text, so number 5 from mod namespace ns gives
            // ns:5 even if the dimension later moves.
            identifier = namespace.id(String.valueOf(number));

            System.out.println("Registering dimension " + worldProvider.getName() + " with identifier " + identifier);

            if (container.isEmpty()) {
                // The container takes getWorldProvider of this instance as its provider source.
                DimensionRegistry.INSTANCE.register(identifier, number, new DimensionContainer<>(this::getWorldProvider));
            } else {
                // Probes upward from the requested id: if 5 and 6 are taken, number becomes 7 and
                // oldId stays 5.
                int nextId = number + 1;
                while (DimensionRegistry.INSTANCE.getByLegacyId(nextId).isPresent()) nextId++;
                System.out.println("Overriding dimension " + number + " with " + nextId);
                this.number = nextId;
                DimensionRegistry.INSTANCE.register(identifier, nextId, new DimensionContainer<>(this::getWorldProvider));
            }
        } else if (number == 0) {
            identifier = Identifier.of("overworld");
        } else {
            identifier = Identifier.of("nether");
        }
    }

    @WrapOperation(
            method = "getDimByNumber",
            at = @At("MIXINEXTRAS:EXPRESSION")
    )
    @Definitions(value = {
            @Definition(id = "dim", local = @Local(type = DimensionBase.class, name = "dim")),
            @Definition(id = "number", field = "Lshockahpi/DimensionBase;number:I"),
    })
    @Expression("dim.number == ?")
    private static boolean stapi$testForOldId(int left, int right, Operation<Boolean> original, @Local DimensionBase dim) {
        // Matches if the requested number equals oldId or the current number, so a dimension moved
        // from 5 to 7 is found by either.
        return original.call(((DimensionBaseMixin) (Object) dim).oldId, right) || original.call(left, right);
    }

    @Inject(method = "usePortal(IZ)V", at = @At("HEAD"), cancellable = true)
    private static void stapi$usePortal(int dimNumber, boolean resetOrder, CallbackInfo ci) {
        // dimNumber must resolve to a DimensionBase, since its identifier, scale and teleporter
        // are read; the original body is then cancelled.
        DimensionBase dim = DimensionBase.getDimByNumber(dimNumber);
        DimensionHelper.switchDimension(SAPI.getMinecraftInstance().field_2806, ((DimensionBaseMixin) (Object) dim).identifier, dim.getDistanceScale(new Loc(1.0, 1.0, 1.0), true).x, dim.getTeleporter());
        ci.cancel();
    }

    @Inject(method = "<clinit>", at = @At("RETURN"))
    private static void stapi$subscribeToRemapping(CallbackInfo ci) {
        // Runs at the end of static init, so list already exists. The getter and setter let the
        // tracker read and rewrite each entry's number.
        ObjectListTracker.register(
                DimensionRegistry.INSTANCE,
                list,
                dimensionBase -> dimensionBase.number,
                (dimensionBase, value) -> dimensionBase.number = value
        );
    }

    @Inject(method = "getDimById", at = @At("HEAD"), cancellable = true)
    private static void stapi$getById(Object id, CallbackInfoReturnable<DimensionBase> cir) {
        // Non-Identifier ids, and Identifiers with no match, fall through to the original
        // getDimById. The first match in list wins.
        if (id instanceof Identifier identifier) {
            for (DimensionBase dim : list)
                if (((DimensionBaseMixin) (Object)dim).identifier.equals(identifier)) {
                    cir.setReturnValue(dim);
                    break;
                }
        }
    }

    @Inject(method = "usePortal(Ljava/lang/Object;Z)V", at = @At("HEAD"), cancellable = true)
    private static void stapi$usePortal(Object id, boolean resetOrder, CallbackInfo ci) {
        // Same hand-off as the number overload, with the dimension found through getDimById.
        DimensionBase dim = DimensionBase.getDimById(id);
        DimensionHelper.switchDimension(SAPI.getMinecraftInstance().field_2806, ((DimensionBaseMixin) (Object) dim).identifier, dim.getDistanceScale(new Loc(1.0, 1.0, 1.0), true).x, dim.getTeleporter());
        ci.cancel();
    }
}
