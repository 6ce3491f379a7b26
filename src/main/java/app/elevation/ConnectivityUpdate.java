/*
 * Coroutine body that reports a list of items to a ConnectivityListener with a fixed
 * WaypointTarget: ONLINE for variant 0, OFFLINE for any other value. invoke builds a fresh copy
 * through create and runs it, and both of its branches do the same thing.
 */
package app.elevation;

import java.util.List;

import app.data.WaypointTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import vq.c0_2;

public final class ConnectivityUpdate extends mn.i_2 implements Function2<c0_2, kn.d_2, Object> {
    public final int variant;
    public final List $items;
    public final ConnectivityListener $listener;

    public ConnectivityUpdate(ConnectivityListener connectivityListener, List list, kn.d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$listener = connectivityListener;
        this.$items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(c0_2 coroutineScope, kn.d_2 continuation) {
        switch (this.variant) {
            case 0:
                return ((ConnectivityUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConnectivityUpdate) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final kn.d_2 create(Object obj, kn.d_2 continuation) {
        switch (this.variant) {
            case 0:
                // create rebuilds the object with the same listener and items for the new
                // continuation. Any non-zero variant is normalised to 1, which still reports
                // OFFLINE; for example, 3 becomes 1.
                return new ConnectivityUpdate(this.$listener, this.$items, continuation, 0);
            default:
                return new ConnectivityUpdate(this.$listener, this.$items, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                ln.a_2 coroutineSuspended = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(obj);
                // The listener receives the same list object this instance was built with, along
                // with the target.
                this.$listener.onConnectivityChanged(this.$items, WaypointTarget.ONLINE);
                return Unit.INSTANCE;
            default:
                ln.a_2 coroutineSuspended2 = ln.a_2.COROUTINE_SUSPENDED;
                u9.b_2.H(obj);
                this.$listener.onConnectivityChanged(this.$items, WaypointTarget.OFFLINE);
                return Unit.INSTANCE;
        }
    }
}
