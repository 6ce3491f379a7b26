/*
 * Wraps an already known SuspendValue as a one-argument suspending function that hands it straight
 * back. It never suspends, so callers get $result on the first call.
 */
package com.dalsatix.maps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import continuations.Continuation;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import scope.SuspendValue;

public final class SuspendReturnLambda extends SuspendLambda implements Function1 {
    public final SuspendValue $result;

    public SuspendReturnLambda(SuspendValue suspendValue, Continuation continuation) {
        super(1, continuation);
        this.$result = suspendValue;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SuspendReturnLambda(this.$result, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike the Unit-returning lambdas, this returns the body's value, which is $result
        // itself.
        SuspendReturnLambda suspendReturnLambda = (SuspendReturnLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        return suspendReturnLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return this.$result;
    }
}
