package com.dalsatix.util;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Holds a single value that can be set once, and then accessed after it's been set.
 *
 * <p>Instances are not safe to use across multiple threads unless all accesses are
 * happens-strictly-after the value being set elsewhere.</p>
 *
 * @param <T> The type of the contained value.
 */
@NotThreadSafe
public final class SetOnce<T> {

    /**
     * Null doubles as the unset marker. isSet() only tests this field, so a null can never count
     * as a stored value.
     */
    public T value = null;

    /**
     * Gets the contained value, failing if the value hasn't been set.
     * @throws NullPointerException if {@link #isSet()} would return {@code false}.
     */
    @SuppressLint("RestrictedApi")
    @NonNull
    public T get() {
        // Fails instead of returning null. Code that may run before setOnce() should use
        // getOrNull() or isSet().
        return Preconditions.checkNotNull(value, "get() called before setOnce().");
    }

    /**
     * Gets the value if it has been set, or {@code null} if it has not been set yet.
     */
    @Nullable
    public T getOrNull() {
        return value;
    }

    /**
     * If a non-null value is set, map it with {@code fn} and return the result.
     * Otherwise, return null.
     * <p>
     * Acts similar to {@link Optional#map(Function)}
     */
    public <R> R ifSet(Function<? super T, ? extends R> fn) {
        if (isSet()) {
            // fn may itself return null, so a null result does not prove that the value was unset.
            return fn.apply(value);
        }

        return null;
    }

    /**
     * Acts similar to {@link Optional#ifPresent(Consumer)}
     */
    public void ifSet(Consumer<? super T> cons) {
        if (isSet()) {
            cons.accept(value);
        }
    }

    /**
     * Returns whether a non-null value has been set.
     */
    public boolean isSet() {
        return value != null;
    }

    /**
     * Sets the value, allowing it to be read after this point.
     * @throws IllegalStateException if {@link #isSet()} would otherwise return {@code true}.
     */
    @SuppressLint("RestrictedApi")
    public void setOnce(@NonNull T v) {
        // setOnce(null) passes this check and leaves the holder unset, so a later call still
        // succeeds.
        Preconditions.checkState(!isSet(), "setOnce() can only be called once.");
        value = v;
    }
}
