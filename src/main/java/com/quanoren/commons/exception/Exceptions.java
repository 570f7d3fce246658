package com.quanoren.commons.exception;

import com.google.common.base.Throwables;

/**
 * Helpers that rethrow a wrapped exception as its own type.
 */
public class Exceptions {

    private Exceptions() {
    }

    /**
     * Throws the first exception of the given type in the cause chain of {@code t}, {@code t}
     * included; returns if there is none.
     */
    public static <X extends Throwable> void unwrapDeep(Throwable t, Class<X> type) throws X {
        // The chain starts with t itself, so t is thrown when it already has the type.
        for (Throwable cause : Throwables.getCausalChain(t)) {
            if (type.isInstance(cause)) {
                throw type.cast(cause);
            }
        }
    }

    /**
     * Rethrows the cause of {@code t} if it is unchecked, such as the target of an
     * InvocationTargetException; returns otherwise.
     */
    public static void unwrapUnchecked(Throwable t) {
        // Only the direct cause is looked at; a checked cause, a deeper one or no cause returns
        // normally.
        Throwable cause = t.getCause();
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
    }

    /**
     * Throws the cause of {@code t} if it is of the given type; returns otherwise.
     */
    public static <X extends Throwable> void unwrap(Throwable t, Class<X> type) throws X {
        // isInstance is false for a null cause, so a missing cause returns.
        if (type.isInstance(t.getCause())) {
            throw type.cast(t.getCause());
        }
    }
}
