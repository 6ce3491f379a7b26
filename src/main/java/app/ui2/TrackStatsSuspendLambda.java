/*
 * Kotlin suspend lambda with four kinds, each a coroutine body that refreshes a track stats
 * fragment. Kind 0 updates the stats, kinds 1 and 2 update the track stats, and kind 3 tells the
 * stats adapter its data changed. invoke builds a fresh instance through create with the caller's
 * continuation and runs invokeSuspend at once. None of the bodies suspend, so each returns Unit
 * directly.
 */
package app.ui2;

import android.widget.BaseAdapter;

import com.dalsatix.activities.TrackStatsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TrackStatsSuspendLambda extends SuspendLambda
            implements Function2<Object, Object, Object> {

    public final int kind;
    public final TrackStatsFragment fragment;

    public TrackStatsSuspendLambda(TrackStatsFragment fragment, Continuation completion, int kind) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(java.lang.Object value, Continuation completion) {
        switch (kind) {
            case 0: {
                int flags = 4 & 0;
                return new TrackStatsSuspendLambda(fragment, completion, 0);
            }
            case 1: {
                return new TrackStatsSuspendLambda(fragment, completion, 1);
            }
            case 2: {
                return new TrackStatsSuspendLambda(fragment, completion, 2);
            }
            // Any kind above 2 becomes 3 in the copy.
            default: {
                return new TrackStatsSuspendLambda(fragment, completion, 3);
            }
        }
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value, java.lang.Object completion) {
        int kind = this.kind;
        // The casts require value to be a CoroutineScope and completion to be a Continuation.
        CoroutineScope scope = (CoroutineScope) value;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0: {
                // All four cases run the same steps; the kind matters only inside invokeSuspend.
                return ((TrackStatsSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((TrackStatsSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((TrackStatsSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((TrackStatsSuspendLambda) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        int kind = this.kind;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        TrackStatsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // throwOnFailure rethrows when the incoming result is a failure, before any
                // fragment work is done.
                ResultKt.throwOnFailure(result);
                fragment.updateStats();
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                fragment.updateTrackStats();
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                fragment.updateTrackStats();
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                BaseAdapter adapter = fragment.getStatsAdapter();
                // When there is no adapter, the refresh is skipped.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
