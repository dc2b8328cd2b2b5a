// Stand-in for DataFixerUpper's DSL: builds type templates (optional fields, lists) and names data types.
package com.mojang.datafixers;

import java.util.List;

import com.mojang.datafixers.schemas.Schema;
import com.mojang.datafixers.types.templates.TypeTemplate;

public interface DSL {

    /** A named data type; in(schema) is that type as the schema defines it. */
    @FunctionalInterface
    interface TypeReference {
        String typeName();

        default TypeTemplate in(Schema schema) {
            return schema.id(typeName());
        }
    }

    /** A list whose elements take the element template. */
    static TypeTemplate list(TypeTemplate element) {
        return new TypeTemplate("list", null, List.of(element));
    }

    /** A compound where the named field, when present, takes the template; other fields are kept as they are. */
    static TypeTemplate optionalFields(String name, TypeTemplate template) {
        return new TypeTemplate("optionalFields", null, List.of(field(name, template)));
    }

    static TypeTemplate optionalFields(String name1, TypeTemplate template1, String name2, TypeTemplate template2) {
        return new TypeTemplate("optionalFields", null, List.of(field(name1, template1), field(name2, template2)));
    }

    private static TypeTemplate field(String name, TypeTemplate template) {
        return new TypeTemplate("field", name, List.of(template));
    }
}
