// Stand-in for StationAPI's @EventBusPolicy: whether an entrypoint's instance is registered on the event bus (static listeners always are).
package net.modificationstation.stationapi.api.mod.entrypoint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface EventBusPolicy {
    boolean registerInstance() default true;
}
