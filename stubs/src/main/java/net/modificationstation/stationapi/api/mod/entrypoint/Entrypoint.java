// Stand-in for StationAPI's @Entrypoint: marks a class the loader hands to StationAPI, with its event bus policy.
package net.modificationstation.stationapi.api.mod.entrypoint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Entrypoint {
    EventBusPolicy eventBus() default @EventBusPolicy;

    /** Marks the static field that receives the entrypoint's mod namespace. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Namespace {
    }
}
