/*
 * Static StationAPI event listener that can raise a player's reach when the held item matches a
 * registered ShockAhPI IReach.
 */
package io.github.syvidex.shockahpi.stapi.common;

import java.lang.invoke.MethodHandles;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_212;
import net.minecraft.class_31;
import net.modificationstation.stationapi.api.event.entity.player.PlayerEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.Entrypoint;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.mod.entrypoint.EventBusPolicy;

import shockahpi.IReach;
import shockahpi.SAPI;

@Entrypoint(eventBus = @EventBusPolicy(registerInstance = false))
public class ShockAhPIStAPI {
	static {
		// Gives the entrypoint manager a lookup with access to this class's private listener.
		EntrypointManager.registerLookup(MethodHandles.lookup());
	}

	@EventListener
	private static void onPlayerReach(PlayerEvent.Reach event) {
		if (event.type == class_212.field_789) {
			class_31 itemstack = event.player.field_519.method_675();
			// Only the first matching IReach counts, and Math.max means it can only raise reach:
			// 5.0 stays 5.0 if the match returns 3.0.
			for (IReach reach : SAPI.getReaches()) {
				if (reach.reachItemMatches(itemstack)) {
					event.currentReach = Math.max(event.currentReach, reach.getReach(itemstack));
					break;
				}
			}
		}
	}
}
