/*
 * Adds two boxed Double values; FpsChangeListener uses it to reduce the host's frame-rate samples
 * to a sum.
 */
package com.dalsatix.mapviews.behaviors;

import java.util.function.BinaryOperator;

public final class DoubleSumOperator implements BinaryOperator {
    @Override
    public final Object apply(Object a, Object b) {
        return Double.sum(((Double) a).doubleValue(), ((Double) b).doubleValue());
    }
}
