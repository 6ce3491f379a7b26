/*
 * Lazy value whose kind picks the inputs to f1.d: kind 0 passes b's a_4 key set and c.o(), and any
 * other kind passes b's b key set and c.p().
 */
package zp;

import kotlin.collections.f1;
import kotlin.jvm.functions.Function0;

public final class l_2 implements Function0 {
    public final int a;
    public final m_2 b;
    public final n_2 c;

    public l_2(m_2 owner, n_2 source, int kind) {
        a = kind;
        b = owner;
        c = source;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (a) {
            case 0:
                return f1.d(b.a_4.keySet(), c.o());
            default:
                return f1.d(b.b.keySet(), c.p());
        }
    }
}
