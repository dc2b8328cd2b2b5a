// Stand-in for StationAPI's DataFixerRegisterEvent: posted once when mods may register their data fixers; carries no data.
package net.modificationstation.stationapi.api.event.datafixer;

public class DataFixerRegisterEvent {
}
