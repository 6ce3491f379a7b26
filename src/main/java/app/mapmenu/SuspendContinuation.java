/*
 * A continuation frame for MapSourceViewModel.loadOverlaySources. Its fields keep that function's
 * locals across suspensions, and label records where to resume. invokeSuspend stores the result
 * and re-enters the function with this same frame.
 */
package app.mapmenu;

import coroutine.SuspendFrame;
import app.database.factories.MapOverlayEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SuspendContinuation extends SuspendFrame {
    /**
     * These fields keep the function's locals between suspensions; the loop state is in keys,
     * values and iterator.
     */
    public MapSourceViewModel viewModel;
    public Set keys;
    public Collection values;
    public Iterator iterator;
    public MapOverlayEntity flowCollector;
    public Object result;
    public int label;
    /**
     * The view model that is passed back into loadOverlaySources on each resume.
     */
    public final MapSourceViewModel outer;


    public SuspendContinuation(MapSourceViewModel owner, SuspendFrame completion) {
        super(completion);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the frame as resumed before re-entering the suspending function.
        this.label |= Integer.MIN_VALUE;
        // Passing this frame in lets the function read label and the saved locals and continue
        // from the recorded point.
        return MapSourceViewModel.loadOverlaySources(outer, this);
    }
}
