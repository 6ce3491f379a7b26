/*
 * A lazily started coroutine. The constructor only builds an unstarted, unintercepted continuation
 * for the block, using this object as both receiver and completion, and onStart launches that
 * continuation cancellably.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

public final class StartableCoroutine extends ExceptionHandlingCoroutine {
    public final Continuation continuation;

    public StartableCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, true, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void onStart() {
        CancellableKt.startCoroutineCancellable(this.continuation, this);
    }
}
