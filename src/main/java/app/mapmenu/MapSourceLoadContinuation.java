/*
 * Holds the suspended state of MapLayerViewModel.makeLayerVisible: the source in progress, the
 * last resume result and the state label. On resume, invokeSuspend records the result and calls
 * makeLayerVisible again with this object, so the function continues from the saved label.
 */
package app.mapmenu;

import com.dalsatix.maps.MapSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapSourceLoadContinuation extends ContinuationImpl {
    public MapSource source;
    public Object result;
    public int label;
    public final MapLayerViewModel outer;

    public MapSourceLoadContinuation(MapLayerViewModel outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumed call for the suspending function's state machine
        this.label |= Integer.MIN_VALUE;
        MapLayerViewModel outer = this.outer;
        return outer.makeLayerVisible((MapSource) null, this);
    }
}
