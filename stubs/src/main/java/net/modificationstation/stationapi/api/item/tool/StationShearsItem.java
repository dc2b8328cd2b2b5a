// Stand-in for StationAPI's StationShearsItem: marks a shears tool.
package net.modificationstation.stationapi.api.item.tool;

public interface StationShearsItem extends StationTool {
}
