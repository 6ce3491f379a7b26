/*
 * Builds a static table, sized to the number of KVariance constants, for switch dispatch. Each try
 * block fills one slot, and a caught NoSuchFieldError leaves that slot at 0.
 */
package app.kotlin;

import kotlin.reflect.KVariance;

public abstract class ChildProvider {
    public static final int[] $SwitchMap$reflection$Variance;

    static {
        int[] mapping = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        // With the three slots filled, the table reads {2, 1, 3}.
        $SwitchMap$reflection$Variance = mapping;
    }
}
