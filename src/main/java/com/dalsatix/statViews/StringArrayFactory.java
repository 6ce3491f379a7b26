/*
 * Returns a new String array of the given size; for example, apply(3) gives an array holding three
 * nulls.
 */
package com.dalsatix.statViews;

import java.util.function.IntFunction;

public final class StringArrayFactory implements IntFunction {
    @Override
    public final Object apply(int size) {
        return new String[size];
    }
}
