/*
 * Kotlin suspend lambda of arity two whose branch field picks which boolean it passes to an
 * optional one-argument callback. invoke follows the coroutine pattern: create builds a fresh
 * instance bound to the given continuation, then invokeSuspend runs on it with Unit. invokeSuspend
 * first rethrows a failed result and then calls the callback. Branch 1 sends true; branches 0 and
 * 2 send false.
 */
package app.subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Suspend lambda that passes false (branches 0 and 2) or true (branch 1) to the callback, if any. */
public final class BooleanCallbackLambda extends SuspendLambda implements Function2 {
    /**
     * Values other than 0 and 1 behave like 2, and create turns them into 2.
     */
    public final int branch;
    public final Function1 callback;

    public BooleanCallbackLambda(int branch, Continuation continuation, Function1 function1) {
        // Arity 2 matches Function2, the (scope, continuation) shape used by invoke.
        super(2, continuation);
        this.branch = branch;
        this.callback = function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored. Only the continuation and callback carry over, and the
        // branch is kept as 0, 1 or otherwise 2.
        return switch (branch) {
            case 0 -> new BooleanCallbackLambda(0, continuation, callback);
            case 1 -> new BooleanCallbackLambda(1, continuation, callback);
            default -> new BooleanCallbackLambda(2, continuation, callback);
        };
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // All three cases run the same steps. A scope that is not a CoroutineScope fails the cast
        // with ClassCastException before the callback runs.
        return switch (branch) {
            case 0 -> ((BooleanCallbackLambda)
                            create((CoroutineScope) scope, (Continuation<?>) continuation))
                    .invokeSuspend(Unit.INSTANCE);
            case 1 -> ((BooleanCallbackLambda)
                            create((CoroutineScope) scope, (Continuation<?>) continuation))
                    .invokeSuspend(Unit.INSTANCE);
            default -> ((BooleanCallbackLambda)
                            create((CoroutineScope) scope, (Continuation<?>) continuation))
                    .invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (branch) {
            case 0:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A failure result is rethrown here, so the callback is skipped on failure.
                    ResultKt.throwOnFailure(result);
                    BooleanCallbackLambda booleanCallbackLambda = this;
                    Unit unit;
                    // Branch 0 returns null when no callback is set and Unit otherwise. Branches 1
                    // and 2 always return Unit.
                    if (booleanCallbackLambda.callback != null) {
                        booleanCallbackLambda.callback.invoke(Boolean.FALSE);
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    BooleanCallbackLambda booleanCallbackLambda = this;
                    if (booleanCallbackLambda.callback != null) {
                        booleanCallbackLambda.callback.invoke(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    BooleanCallbackLambda booleanCallbackLambda = this;
                    if (booleanCallbackLambda.callback != null) {
                        booleanCallbackLambda.callback.invoke(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
