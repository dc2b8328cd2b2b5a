// Stand-in for DataFixerUpper's TypeTemplate: a node of a data type's shape (kind, optional name, children), equal by structure.
package com.mojang.datafixers.types.templates;

import java.util.List;
import java.util.stream.Collectors;

public record TypeTemplate(String kind, String name, List<TypeTemplate> children) {
    public TypeTemplate {
        children = List.copyOf(children);
    }

    /** For example optionalFields(Item: id(item_stack)) or list(id(item_stack)). */
    @Override
    public String toString() {
        String inner = children.stream().map(TypeTemplate::toString).collect(Collectors.joining(", "));
        return switch (kind) {
            case "id" -> "id(" + name + ")";
            case "field" -> name + ": " + inner;
            default -> kind + "(" + (name == null ? "" : name + ", ") + inner + ")";
        };
    }
}
