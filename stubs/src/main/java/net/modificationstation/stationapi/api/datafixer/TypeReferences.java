// Stand-in for StationAPI's TypeReferences: the named data types StationAPI's schemas define.
package net.modificationstation.stationapi.api.datafixer;

import com.mojang.datafixers.DSL;

public final class TypeReferences {
    public static final DSL.TypeReference ITEM_STACK = () -> "item_stack";

    private TypeReferences() {
    }
}
