/*
 * A Lazy that already holds its value: isInitialized always returns true and getValue returns the
 * constructor argument. SynchronizedLazy writes itself to streams as this class.
 */
package app.lazy;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    public final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
