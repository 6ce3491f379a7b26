/*
 * A suspend lambda with two modes, invoked through j with three arguments. In mode 0 it receives a
 * flow collector and a throwable, logs the throwable as an update flow error, and completes with
 * Unit. In mode 1 it stores its first argument as the payload, runs the body, and returns null.
 * Each call to j builds a fresh instance with arity 3 and the same mode, stores the payload there,
 * and runs it at once without suspending.
 */
package com.dalsatix.statViews;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

public final class UpdateFlowHandler extends SuspendLambda implements un.a_2 {
    /**
     * Holds the throwable in mode 0, or the first j argument in mode 1; it is set before
     * invokeSuspend runs.
     */
    public Object payload;
    public final int mode;

    public UpdateFlowHandler(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.mode = i2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value before the payload is touched.
                ResultKt.throwOnFailure(obj);
                Throwable th = (Throwable) this.payload;
                MapStatBarFragment.LOGGER.error("Error in update flow", th);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                if (((bm.c_2) this.payload).f.d(ul.c_2.a) != null) {
                    throw new ClassCastException();
                }
                return null;
        }
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                FlowCollector flowCollector = (FlowCollector) obj;
                Throwable th = (Throwable) obj2;
                Continuation continuation = (Continuation) obj3;
                UpdateFlowHandler updateFlowHandler = new UpdateFlowHandler(3, 0, continuation);
                updateFlowHandler.payload = th;
                return updateFlowHandler.invokeSuspend(Unit.INSTANCE);
            default:
                bm.c_2 request = (bm.c_2) obj;
                gm.d_2 body = (gm.d_2) obj2;
                Continuation continuation2 = (Continuation) obj3;
                UpdateFlowHandler updateFlowHandler2 = new UpdateFlowHandler(3, 1, continuation2);
                updateFlowHandler2.payload = request;
                updateFlowHandler2.invokeSuspend(Unit.INSTANCE);
                return null;
        }
    }
}
