/*
 * A Kotlin suspend lambda that refreshes a MapMenuFragment from a coroutine, using tag to pick one
 * of two bodies. Tag 0 reports a map layer change to the fragment and then redraws its unavailable
 * list; any other tag does only the report. invoke builds a fresh instance through create and runs
 * invokeSuspend on it.
 */
package app.mapmenu;

import com.dalsatix.activities.mapmenu.MapMenuFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MapMenuRefreshLambda extends SuspendLambda implements Function2 {
    /**
     * 0 selects the body that also refreshes unavailableAdapter, and every other value behaves
     * like 1.
     */
    public final int tag;
    public final MapMenuFragment fragment;

    public MapMenuRefreshLambda(MapMenuFragment param, Continuation completion, int tag) {
        super(2, completion);
        this.tag = tag;
        this.fragment = param;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.tag) {
            case 0:
                // The copy keeps the fragment but binds the new completion. A tag of 2, for
                // example, becomes 1 here, which runs the same body anyway.
                return new MapMenuRefreshLambda(this.fragment, completion, 0);
            default:
                return new MapMenuRefreshLambda(this.fragment, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int tag = this.tag;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        switch (tag) {
            case 0:
                return ((MapMenuRefreshLambda) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MapMenuRefreshLambda) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.tag) {
            case 0: {
                // Rethrows the stored exception if the coroutine resumed with a failure, so the
                // fragment is left alone after an error.
                ResultKt.throwOnFailure(result);
                MapMenuFragment.notifyMapLayersChanged(this.fragment);
                this.fragment.unavailableAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                MapMenuFragment.notifyMapLayersChanged(this.fragment);
                return Unit.INSTANCE;
            }
        }
    }
}
