/*
 * Deferred computation that asks d for its classifier and takes that classifier's n() value, or
 * null if there is none. It copies c twice through a_2.a, first setting that value and then e.d().
 * It returns z called on a.d, cast to u_2, with b and the result.
 */
package zo;

import bq.f0_2;

import app.waypoint.util.u_2;

import app.support2.f1;

import kotlin.jvm.functions.Function0;

import lo.i_2;
import lo.s0_2;

import app.di2.p_2;

public final class c_2 implements Function0 {
    public final f1 a;
    public final s0_2 b;
    public final a_2 c;
    public final bq.s0_2 d;
    public final p_2 e;

    public c_2(f1 a, s0_2 b, a_2 c, bq.s0_2 d, p_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        u_2 target = (u_2) a.d;
        i_2 classifier = this.d.l();
        // A missing classifier leaves the value null instead of failing.
        f0_2 type = classifier != null ? classifier.n() : null;
        a_2 attributes = a_2.a(a_2.a(c, null, false, null, type, 31), null, e.d(), null, null, 59);
        return target.z(b, attributes);
    }
}
