/*
 * Registers the mod as a StationAPI entrypoint with its own namespace and logger, and listens for
 * player reach events so that, for one reach type, a player's reach is the larger of the current
 * value and the value Reforged reports for that player.
 */
package io.github.syvidex.reforged.stapi.common;

import java.lang.invoke.MethodHandles;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_212;
import net.modificationstation.stationapi.api.event.entity.player.PlayerEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.Entrypoint;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.mod.entrypoint.EventBusPolicy;
import net.modificationstation.stationapi.api.util.Namespace;

import org.apache.logging.log4j.Logger;

import reforged.Reforged;

@Entrypoint(eventBus = @EventBusPolicy(registerInstance = false))
public final class ReforgedStAPI {
	@Entrypoint.Namespace
	public static Namespace MOD_ID = Namespace.of("reforged-stapi");

	public static final Logger LOGGER;

	static {
		// Gives the entrypoint manager a lookup created inside this class, so it can reach private
		// members such as the private static listener below.
		EntrypointManager.registerLookup(MethodHandles.lookup());

		LOGGER = MOD_ID.getLogger();
	}

	@EventListener
	private static void entityReach(PlayerEvent.Reach event) {
		if (event.type == class_212.field_790) {
			double reforgedReach = Reforged.reachGetEntityPlayer(event.player);
			// Reforged can only raise reach, never lower it: current 3.0 with Reforged 5.0 gives
			// 5.0, while Reforged 2.0 leaves 3.0.
			event.currentReach = Math.max(event.currentReach, reforgedReach);
		}
	}
}
