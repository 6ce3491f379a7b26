/*
 * Wraps one of three no-argument actions as a coroutine body, picked by classId: 0 resumes
 * incomplete map downloads on a MapDownloadController, 1 calls run on a c_2, and any other value
 * calls run on a p0_2. The body never suspends, so a launched instance runs its action at once and
 * finishes with Unit.
 */
package com.dalsatix.maps;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.p0_2;
import com.mapbox.common.c_2;
import continuations.Continuation;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import scope.CoroutineScope;

public final class ActionSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Chooses the action and the type $runnable is cast to; a mismatched pair fails with
     * ClassCastException.
     */
    public final int classId;
    public final Object $runnable;

    public ActionSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.$runnable = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies classId and target into a fresh instance for each launch, so the same action runs
        // again with a new continuation.
        switch (this.classId) {
            case 0:
                return new ActionSuspendLambda((MapDownloadController) this.$runnable, continuation, 0);
            case 1:
                return new ActionSuspendLambda((c_2) this.$runnable, continuation, 1);
            default:
                return new ActionSuspendLambda((p0_2) this.$runnable, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Builds a fresh instance and runs its body with Unit as the resume value; the
                // outcome is always Unit.
                ActionSuspendLambda actionSuspendLambda = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                actionSuspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                ActionSuspendLambda actionSuspendLambda2 = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                actionSuspendLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                ActionSuspendLambda actionSuspendLambda3 = (ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                actionSuspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.$runnable;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, so the action only runs
                // after a normal start.
                ResultKt.throwOnFailure(obj);
                ((MapDownloadController) obj2).resumeIncompleteDownloads();
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((c_2) obj2).run();
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((p0_2) obj2).run();
                return Unit.INSTANCE;
        }
    }
}
