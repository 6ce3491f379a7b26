/*
 * Two-argument function over InteractionResult values that answers false for every pair, usable
 * where a Function2 predicate is expected.
 */
package layers;

import kotlin.jvm.functions.Function2;

import model.InteractionResult;

/** Two-argument function that always returns false. */
public final class AlwaysFalseComparator implements Function2 {

    /** Shared instance. */
    public static final AlwaysFalseComparator INSTANCE = new AlwaysFalseComparator();

    /**
     * Public, so instances besides INSTANCE can exist.
     */
    public AlwaysFalseComparator() {}

    @Override
    public Object invoke(Object o1, Object o2) {
        // The casts still check types, so a non-InteractionResult argument throws
        // ClassCastException rather than returning false.
        InteractionResult first = (InteractionResult) o1;
        InteractionResult second = (InteractionResult) o2;
        return false;
    }
}
