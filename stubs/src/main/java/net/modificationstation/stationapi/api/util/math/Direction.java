// Stand-in for StationAPI's Direction: the six block faces.
package net.modificationstation.stationapi.api.util.math;

public enum Direction {
    DOWN,
    UP,
    NORTH,
    SOUTH,
    WEST,
    EAST
}
