/*
 * A coroutine whose body is built as an unstarted continuation in the constructor and launched
 * only when onStart runs. This gives the lazy-start ordering: nothing runs until start is
 * requested.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.intrinsics.CancellableKt;

public final class CancellableCoroutine extends CoroutineBase {
    public final Continuation completion;

    public CancellableCoroutine(CoroutineContext coroutineContext, Function2 function2) {
        super(coroutineContext, true, false);
        // Creates the body's continuation without interception or starting it. This coroutine
        // serves as both the receiver and the completion, so the body's result completes this
        // coroutine.
        this.completion = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public final void onStart() {
        // Starts the stored continuation in cancellable mode. Cancelling this coroutine before it
        // dispatches can stop the body from running.
        CancellableKt.startCoroutineCancellable(this.completion, this);
    }
}
