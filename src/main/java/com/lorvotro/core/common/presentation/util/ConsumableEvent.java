/*
 * Holds a value with a public handled flag that starts false.
 */
package com.lorvotro.core.common.presentation.util;

public final class ConsumableEvent<T> {
    public final Object value;
    public boolean handled;

    public ConsumableEvent(T value) {
        this.value = value;
    }
}
