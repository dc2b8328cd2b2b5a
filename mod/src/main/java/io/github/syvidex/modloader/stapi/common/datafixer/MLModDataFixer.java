package io.github.syvidex.modloader.stapi.common.datafixer;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.schemas.Schema;
import com.mojang.datafixers.types.templates.TypeTemplate;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Records, per ModLoader mod, how the saved data of each of its block entities is shaped, so the
 * stacks inside can be fixed like vanilla ones. Block entity ids are the ids the mod saves.
 */
public class MLModDataFixer {
    /**
     * Mod name, then block entity id, then template function. A mod keeps the position of its
     * first registration.
     */
    private static final Map<String, Map<String, Function<Schema, TypeTemplate>>> BLOCK_ENTITIES = new LinkedHashMap<>();

    private final Map<String, Function<Schema, TypeTemplate>> blockEntities;

    public MLModDataFixer(String mod) {
        // Instances made for the same mod share one map, so registrations through any of them
        // accumulate. Templates are kept as functions and only built once a schema is given.
        this.blockEntities = BLOCK_ENTITIES.computeIfAbsent(mod, m -> new LinkedHashMap<>());
    }

    /**
     * The field, when present, is a list of values of that type.
     */
    public MLModDataFixer blockEntityArray(String id, String field, DSL.TypeReference type) {
        // The type's template is built from the schema only when the templates are requested.
        return blockEntityArray(id, field, type::in);
    }

    /**
     * The field, when present, is a list whose elements take the given template.
     */
    public MLModDataFixer blockEntityArray(String id, String field, Function<Schema, TypeTemplate> element) {
        return blockEntityCustom(id, schema -> DSL.optionalFields(field, DSL.list(element.apply(schema))));
    }

    /**
     * The field, when present, holds one value of that type.
     */
    public MLModDataFixer blockEntitySimple(String id, String field, DSL.TypeReference type) {
        return blockEntityCustom(id, schema -> DSL.optionalFields(field, type.in(schema)));
    }

    /**
     * The whole template of the block entity; a later registration of the same id replaces it.
     */
    public MLModDataFixer blockEntityCustom(String id, Function<Schema, TypeTemplate> template) {
        blockEntities.put(id, template);
        return this;
    }

    /**
     * The mods that registered block entities, in registration order.
     */
    public static Set<String> getMods() {
        // The view is read-only but live, so mods registered later appear in it.
        return Collections.unmodifiableSet(BLOCK_ENTITIES.keySet());
    }

    /**
     * The template of each block entity of the mod, built for the schema; empty for an unknown mod.
     */
    public static Map<String, TypeTemplate> getBlockEntityTemplates(String mod, Schema schema) {
        Map<String, TypeTemplate> templates = new LinkedHashMap<>();
        // Each call builds fresh templates for this schema into a new mutable map, in the order
        // the ids were first registered.
        BLOCK_ENTITIES.getOrDefault(mod, Map.of()).forEach((id, template) -> templates.put(id, template.apply(schema)));
        return templates;
    }
}
