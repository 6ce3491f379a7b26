/*
 * Runs a CompletionCallback from inside a coroutine, reporting success by calling
 * onComplete(true), then finishes with Unit without suspending. invoke builds a fresh instance
 * through create, which copies the callback and variant onto the new continuation, and then drives
 * invokeSuspend at once. The variant only decides whether a null callback is tolerated.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class CompletionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 and 1 are kept as given. create turns any other value into 2, which behaves like 1.
     */
    public final int variant;
    public final CompletionCallback callback;

    public CompletionCoroutine(CompletionCallback completionCallback, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.callback = completionCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new CompletionCoroutine(this.callback, continuation, 0);
            case 1:
                return new CompletionCoroutine(this.callback, continuation, 1);
            default:
                return new CompletionCoroutine(this.callback, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int variant = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (variant) {
            case 0:
                return ((CompletionCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CompletionCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CompletionCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // Rethrows if resumed with a failed Result, so the callback is reached only on a
                // successful start.
                ResultKt.throwOnFailure(result);
                CompletionCallback completionCallback = this.callback;
                // Only variant 0 checks for null. Variants 1 and 2 need a non-null callback and
                // throw NullPointerException without one.
                if (completionCallback != null) {
                    // Always reports true; no branch passes false.
                    completionCallback.onComplete(true);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                this.callback.onComplete(true);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.callback.onComplete(true);
                return Unit.INSTANCE;
        }
    }
}
