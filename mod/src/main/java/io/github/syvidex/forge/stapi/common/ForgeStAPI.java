/*
 * Entrypoint whose static initializer makes StAPIForge the Forge implementation and creates the
 * mod's logger from the forge-stapi namespace.
 */
package io.github.syvidex.forge.stapi.common;

import io.github.syvidex.forge.compat.VanillaForge;
import io.github.syvidex.forge.stapi.impl.StAPIForge;

import java.lang.invoke.MethodHandles;

import net.modificationstation.stationapi.api.mod.entrypoint.Entrypoint;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.mod.entrypoint.EventBusPolicy;
import net.modificationstation.stationapi.api.util.Namespace;

import org.apache.logging.log4j.Logger;

/**
 * Loading this entrypoint makes StAPIForge the Forge implementation in use.
 */
@Entrypoint(eventBus = @EventBusPolicy(registerInstance = false))
public final class ForgeStAPI {
    @Entrypoint.Namespace
    public static Namespace MOD_ID = Namespace.of("forge-stapi");

    public static final Logger LOGGER;

    static {
        // Gives StationAPI's entrypoint manager access to this class through its lookup.
        EntrypointManager.registerLookup(MethodHandles.lookup());

        LOGGER = MOD_ID.getLogger();

        // Runs once, when the class loads; any Forge call made through VanillaForge.INSTANCE
        // before this point fails.
        VanillaForge.INSTANCE = new StAPIForge();
    }
}
