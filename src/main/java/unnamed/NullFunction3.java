/*
 * Shared, stateless three-argument function that ignores all of its arguments and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class NullFunction3 implements Function3 {
    public static final NullFunction3 INSTANCE = new NullFunction3();

    @Override
    public final Object invoke(Object hide, Object activate, Object deactivate) {
        return null;
    }
}
