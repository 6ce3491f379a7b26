/*
 * Holds the suspended state of MapSourceViewModel.loadPresetSources. It saves the target preset,
 * the collection being built, the iterator over the input, the last result and the state label. On
 * resume, invokeSuspend stores the result and calls loadPresetSources with this object, so the
 * loop continues from the saved iterator position.
 */
package app.mapmenu;

import java.util.Collection;
import java.util.Iterator;

import app.database.factories.MapPreset;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PresetCollectContinuation extends ContinuationImpl {
    public MapSourceViewModel state;
    public MapPreset target;
    public Collection collected;
    public Iterator iterator;
    public Object result;
    public int label;
    public final MapSourceViewModel outer;

    public PresetCollectContinuation(MapSourceViewModel outer, ContinuationImpl completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks a resumed call for the suspending function's state machine
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadPresetSources(null, this);
    }
}
