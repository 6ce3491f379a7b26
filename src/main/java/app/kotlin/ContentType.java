/*
 * Builds a static switch-dispatch table sized to the KVariance constants, where each try block
 * sets one slot. If a NoSuchFieldError is caught, that slot stays 0.
 */
package app.kotlin;

import kotlin.reflect.KVariance;

public abstract class ContentType {
    public static final int[] $SwitchMap$reflection$Variance;

    static {
        int[] mapping = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        // With all three slots filled, the table is {1, 2, 3}, one higher than each index.
        $SwitchMap$reflection$Variance = mapping;
    }
}
