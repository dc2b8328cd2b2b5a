// Stand-in for StationAPI's event bus: binds the static @EventListener methods of entrypoint classes and posts events to them, higher numPriority first.
package net.modificationstation.stationapi.impl.event;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;

public final class StationEventBus {
    /** One bound listener: the event type it takes, its priority and the handle that calls it. */
    public record Listener(Class<?> eventType, int priority, String name, MethodHandle handle) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Initialises the class (its static block registers its lookup) and binds each static method
     * marked @EventListener, through the lookup the class registered with EntrypointManager.
     */
    public synchronized void register(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (Method method : type.getDeclaredMethods()) {
            EventListener annotation = method.getAnnotation(EventListener.class);
            if (annotation == null) {
                continue;
            }
            if (!Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) {
                throw new IllegalStateException("Listener " + type.getName() + "." + method.getName() + " must be static and take one event");
            }
            MethodHandles.Lookup lookup = EntrypointManager.getLookup(type).orElseThrow(() ->
                    new IllegalStateException(type.getName() + " has listeners but registered no lookup with EntrypointManager"));
            MethodHandle handle;
            try {
                handle = lookup.unreflect(method);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot reach listener " + type.getName() + "." + method.getName(), e);
            }
            listeners.add(new Listener(method.getParameterTypes()[0], annotation.numPriority(), type.getName() + "." + method.getName(), handle));
        }
        // Stable: equal priorities keep the order they were registered in.
        listeners.sort(Comparator.comparingInt(Listener::priority).reversed());
    }

    /** Calls every listener whose parameter type takes this event, in priority order; returns the event. */
    public <T> T post(T event) {
        for (Listener listener : getListeners()) {
            if (listener.eventType().isInstance(event)) {
                try {
                    listener.handle().invoke(event);
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new IllegalStateException("Listener " + listener.name() + " failed", e);
                }
            }
        }
        return event;
    }

    /** The bound listeners in the order they are called. */
    public synchronized List<Listener> getListeners() {
        return List.copyOf(listeners);
    }
}
