package com.dalsatix.util;

import androidx.annotation.Nullable;

/**
 * Closed range. Both bounds are required and lower must not exceed upper, so equal bounds describe
 * a single value.
 */
public final class Range<T extends Comparable<? super T>> {
    private final T lower;
    private final T upper;


    public Range(@Nullable T lower, @Nullable T upper) {
        this.lower = lower;
        this.upper = upper;

        if (lower == null || upper == null) {
            // The fields are set before this check, but a throw means the instance is never
            // returned.
            throw new IllegalArgumentException("Range bounds cannot be null");
        } else if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("Lower must be less than or equal to upper");
        }
    }

    /**
     * Checks if the inputted value falls within the range, either: &le;upper and &gt;=lower.
     *
     * @param value - the value to check
     * @return `true` if the value falls within the range, `false` if not
     */
    public boolean contains(T value) {
        // Both ends are inclusive: Range(1, 5) contains 1 and 5 but not 6.
        return lower.compareTo(value) <= 0 && upper.compareTo(value) >= 0;
    }

    public T getLower() {
        return lower;
    }

    public T getUpper() {
        return upper;
    }
}
