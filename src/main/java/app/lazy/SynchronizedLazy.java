/*
 * A lazy value computed by a Function0 and published with a compare-and-set on field b. Concurrent
 * first callers may each run the initializer, but all of them get the first result stored. On
 * serialization it becomes an InitializedLazy, and reading it back directly is refused.
 */
package app.lazy;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SynchronizedLazy
        implements Lazy,
        Serializable {
    @NotNull
    public static final ElementKindSwitchMaps Companion = new ElementKindSwitchMaps(null);
    // Updates the cached value field, which is looked up by its name "b".
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SynchronizedLazy.class, Object.class, "b");
    public volatile Function0 initializer;
    /**
     * Starts as the Uninitialized sentinel; an identity comparison with it tells whether a value
     * has been stored.
     */
    public volatile Object b = Uninitialized.instance;

    /**
     * Reading this class directly always fails, while writeReplace below makes streams hold an
     * InitializedLazy instead.
     */
    private final void readObject(ObjectInputStream inputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new InitializedLazy(this.getValue());
    }

    @Override
    public final boolean isInitialized() {
        Object object = this.b;
        Uninitialized uninitialized = Uninitialized.instance;
        return object != uninitialized;
    }

    @Override
    public final Object getValue() {
        Object object = this.b;
        Object object2 = Uninitialized.instance;
        if (object != object2) {
            return object;
        }
        Function0 function0 = this.initializer;
        if (function0 != null) {
            object = function0.invoke();
            do {
                // A failed compare-and-set jumps to the loop test. If b is still unset the attempt
                // repeats; otherwise the loop ends and the value stored by another thread is
                // returned.
                if (!valueUpdater.compareAndSet(this, object2, object)) continue;
                // Dropped once a value is stored; later callers take the early return above.
                this.initializer = null;
                return object;
            } while (valueUpdater.get(this) == object2);
        }
        return this.b;
    }

    @Override
    public final String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
