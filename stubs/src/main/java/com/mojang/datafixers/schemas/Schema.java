// Stand-in for DataFixerUpper's Schema: one data version; id(name) refers to a type it defines.
package com.mojang.datafixers.schemas;

import java.util.List;

import com.mojang.datafixers.types.templates.TypeTemplate;

public class Schema {
    private final int versionKey;
    private final Schema parent;

    public Schema(int versionKey, Schema parent) {
        this.versionKey = versionKey;
        this.parent = parent;
    }

    /** A reference to the type this schema defines under the name. */
    public TypeTemplate id(String name) {
        return new TypeTemplate("id", name, List.of());
    }
}
