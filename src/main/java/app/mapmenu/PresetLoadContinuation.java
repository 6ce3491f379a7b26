/*
 * Holds the suspended state of MapSourceViewModel.seedAndLoadPresets: the items list, collections
 * in progress, an iterator, the LiveData being filled, the last result and the label. Each resume
 * stores the result and calls seedAndLoadPresets with this object as continuation, so work
 * continues from the step recorded in label.
 */
package app.mapmenu;

import androidx.lifecycle.MutableLiveData;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresetLoadContinuation extends ContinuationImpl {
    public MapSourceViewModel state;
    public List items;
    public Collection collected;
    public Iterator iterator;
    public MutableLiveData liveData;
    public Collection pending;
    public Object result;
    public int label;
    public final MapSourceViewModel outer;

    public PresetLoadContinuation(MapSourceViewModel outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumed call for the suspending function's state machine
        this.label |= Integer.MIN_VALUE;
        return MapSourceViewModel.seedAndLoadPresets(this.outer, this);
    }
}
