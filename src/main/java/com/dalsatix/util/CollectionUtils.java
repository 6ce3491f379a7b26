/*
 * Null-tolerant adds: each helper changes collection only when its argument is non-null, so
 * callers can pass optional values or lists directly.
 */
package com.dalsatix.util;

import androidx.annotation.Nullable;

import java.util.Collection;

public class CollectionUtils {
    public static <T, C extends Collection<T>> void addAllIfNotNull(C collection, @Nullable C items) {
        if (items != null) {
            collection.addAll(items);
        }
    }

    public static <T, C extends Collection<T>> void addIfNotNull(C collection, @Nullable T item) {
        if (item != null) {
            collection.add(item);
        }
    }
}
