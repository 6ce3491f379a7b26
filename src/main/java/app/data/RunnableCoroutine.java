/*
 * Runs a Runnable inside a coroutine and completes with Unit without suspending; a null Runnable
 * is skipped. invoke builds a fresh instance through create, which copies the runnable and variant
 * onto the new continuation, and then drives invokeSuspend straight away. The runnable therefore
 * executes on whatever thread the coroutine is dispatched to. All four variants behave the same.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class RunnableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 2 are kept as given, and create maps any other value to 3. For example, variant
     * 7 becomes 3 on the next create.
     */
    public final int variant;
    public final Runnable action;

    public RunnableCoroutine(Runnable runnable, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.action = runnable;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new RunnableCoroutine(this.action, continuation, 0);
            case 1:
                return new RunnableCoroutine(this.action, continuation, 1);
            case 2:
                return new RunnableCoroutine(this.action, continuation, 2);
            default:
                return new RunnableCoroutine(this.action, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int variant = this.variant;
        // The scope is cast but not used beyond being passed to create, which ignores it.
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (variant) {
            case 0:
                return ((RunnableCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RunnableCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((RunnableCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RunnableCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Runnable runnable = this.action;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // Rethrows the exception of a failed Result before the runnable can run.
                ResultKt.throwOnFailure(result);
                // Every branch tolerates a null runnable; the coroutine then just returns Unit.
                if (runnable != null) {
                    runnable.run();
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                if (runnable != null) {
                    runnable.run();
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                if (runnable != null) {
                    runnable.run();
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                if (runnable != null) {
                    runnable.run();
                }
                return Unit.INSTANCE;
        }
    }
}
