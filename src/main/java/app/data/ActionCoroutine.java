/*
 * Wraps a stored action as a two-argument suspend lambda. When it is invoked with a scope and a
 * completion continuation, it runs the action once and finishes with Unit without suspending.
 * create copies the action and variant into a fresh instance bound to the new continuation. invoke
 * builds that instance and drives invokeSuspend directly, so each start gets its own state object.
 */
package app.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.car.app.utils.a_2;

import concurrency.CoroutineScope;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import runtime.ResultKt;

public final class ActionCoroutine extends coroutineimpl.SuspendLambda implements Function2 {
    /**
     * Both values behave the same. create keeps 0 and turns any other value into 1.
     */
    public final int variant;
    public final a_2 action;

    public ActionCoroutine(a_2 action, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new ActionCoroutine(this.action, continuation, 0);
            default:
                return new ActionCoroutine(this.action, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                return ((ActionCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ActionCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.variant) {
            case 0:
                // ResultKt.throwOnFailure rethrows the exception if the value passed in is a
                // failed Result, so the action only runs on a successful start.
                ResultKt.throwOnFailure(obj);
                this.action.run();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                this.action.run();
                return Unit.INSTANCE;
        }
    }
}
