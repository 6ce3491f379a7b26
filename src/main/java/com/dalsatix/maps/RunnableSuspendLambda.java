/*
 * Runs an optional Runnable as a one-step coroutine body; classId 0 and any other value behave the
 * same and only keep their id when copied. The body never suspends, so the callback runs as soon
 * as the coroutine starts.
 */
package com.dalsatix.maps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class RunnableSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int classId;
    /**
     * May be null; the body then does nothing and still completes with Unit.
     */
    public final Runnable $onFinish;

    public RunnableSuspendLambda(Runnable onFinish, Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.$onFinish = onFinish;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return new RunnableSuspendLambda(this.$onFinish, continuation, 0);
            default:
                return new RunnableSuspendLambda(this.$onFinish, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.classId) {
            case 0:
                // Builds a fresh instance, runs it with Unit as the resume value and returns Unit.
                RunnableSuspendLambda runnableSuspendLambda = (RunnableSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                runnableSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                RunnableSuspendLambda runnableSuspendLambda2 = (RunnableSuspendLambda) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit2 = Unit.INSTANCE;
                runnableSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure result before the callback, so the callback never runs on a
                // failed resume.
                ResultKt.throwOnFailure(result);
                Runnable runnable = this.$onFinish;
                if (runnable != null) {
                    runnable.run();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Runnable runnable2 = this.$onFinish;
                if (runnable2 != null) {
                    runnable2.run();
                }
                return Unit.INSTANCE;
        }
    }
}
