/*
 * A Kotlin one-argument function that ignores its argument and always returns the long given at
 * construction, boxed as a Long.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConstantLongFunction implements Function1 {
    public final long value;

    public ConstantLongFunction(long value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        return Long.valueOf(this.value);
    }
}
