/*
 * Coroutine context that pairs a Throwable with a wrapped context. Fold, lookup, plus and minus
 * all delegate to the wrapped context, so b travels alongside but plays no part in these
 * operations.
 */
package app.di2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class m_2 implements CoroutineContext {
    public final CoroutineContext a;
    public final Throwable b;

    /**
     * The Throwable comes first and the context second, the reverse of the field order.
     */
    public m_2(Throwable b, CoroutineContext a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object A(Object initial, Function2 operation) {
        return a.A(initial, operation);
    }

    @Override
    public final CoroutineContext.Element v(kotlin.coroutines.f_2 key) {
        return a.v(key);
    }

    @Override
    public final CoroutineContext w(CoroutineContext context) {
        return a.w(context);
    }

    @Override
    public final CoroutineContext x(kotlin.coroutines.f_2 key) {
        return a.x(key);
    }
}
