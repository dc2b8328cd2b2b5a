/*
 * Converts between BuildCraft's Orientations and StationAPI's Direction, and holds the identifier
 * under which BuildCraft oil is looked up as a fluid.
 */
package io.github.syvidex.forge.stapi.compat.buildcraft;

import buildcraft.api.Orientations;

import net.modificationstation.stationapi.api.util.Identifier;
import net.modificationstation.stationapi.api.util.Namespace;
import net.modificationstation.stationapi.api.util.math.Direction;

import org.jetbrains.annotations.Nullable;

public class BuildCraftUtils {

	public static final Identifier OIL_ID = Namespace.of("mod_BuildCraftEnergy").id("oil");

	/**
	 * Unknown maps to null, so callers must handle a missing side. The Z axis maps to EAST/WEST
	 * and the X axis to NORTH/SOUTH, not by matching letters.
	 */
	public static Direction toDirection(Orientations orientation) {
		return switch (orientation) {
			case YNeg -> Direction.DOWN;
			case YPos -> Direction.UP;
			case ZNeg -> Direction.EAST;
			case ZPos -> Direction.WEST;
			case XNeg -> Direction.NORTH;
			case XPos -> Direction.SOUTH;
			case Unknown -> null;
		};
	}

	/**
	 * Inverse of toDirection: null gives Unknown, so a round trip from any Orientations value,
	 * Unknown included, returns that same value.
	 */
	public static Orientations toOrientation(@Nullable Direction direction) {
		if(direction == null) {
			return Orientations.Unknown;
		}
		return switch(direction) {
			case DOWN -> Orientations.YNeg;
			case UP -> Orientations.YPos;
			case EAST -> Orientations.ZNeg;
			case WEST -> Orientations.ZPos;
			case NORTH -> Orientations.XNeg;
			case SOUTH -> Orientations.XPos;
		};
	}

}
