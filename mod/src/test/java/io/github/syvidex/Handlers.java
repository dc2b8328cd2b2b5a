package io.github.syvidex;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls a mixin's private handler directly, as the woven code would: mixins are not woven in
 * tests.
 */
public final class Handlers {
    private Handlers() {
    }

    /**
     * Calls the method of that name and argument count declared on the class of target (or on
     * target itself when it is a Class, for static handlers); the handler's own exception is
     * rethrown as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T call(Object target, String name, Object... args) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        // Searches the class and then each superclass, so a handler declared on the parent of an
        // anonymous subclass is still found.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // The first method matching by name and count wins, in getDeclaredMethods order,
                // which Java leaves unspecified.
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    // Needed because mixin handlers are usually private.
                    method.setAccessible(true);
                    try {
                        return (T) method.invoke(target instanceof Class<?> ? null : target, args);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException r) throw r;
                        if (e.getCause() instanceof Error err) throw err;
                        // Checked exceptions are wrapped because call declares none.
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No method " + name + " with " + args.length + " arguments on " + type.getName());
    }
}
