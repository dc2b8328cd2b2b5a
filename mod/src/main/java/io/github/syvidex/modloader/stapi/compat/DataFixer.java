/*
 * Registers a StationAPI entrypoint whose single listener, for the data-fixer registration event,
 * has an empty body. The listener is static and the bus policy does not register an instance, so
 * no object of this class is needed.
 */
package io.github.syvidex.modloader.stapi.compat;

import java.lang.invoke.MethodHandles;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.modificationstation.stationapi.api.event.datafixer.DataFixerRegisterEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.Entrypoint;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.mod.entrypoint.EventBusPolicy;

@Entrypoint(eventBus = @EventBusPolicy(registerInstance = false))
public class DataFixer {

    static {
        // Gives the entrypoint manager a lookup that carries this class's own access, including
        // its private members.
        EntrypointManager.registerLookup(MethodHandles.lookup());
    }

    @EventListener
    private static void registerDataFixers(DataFixerRegisterEvent event) {}
}
