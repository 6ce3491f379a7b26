/*
 * Resumption state for LocationUpdater.updateTracks. invokeSuspend saves result, sets the top bit
 * of label and calls updateTracks again with three nulls and itself.
 */
package app.elevation;

public final class TrackLookupContinuation extends mn.c_2 {
    public LocationUpdater L$0;
    public Object result;
    public int label;
    public final LocationUpdater this$0;

    public TrackLookupContinuation(LocationUpdater locationUpdater, mn.c_2 continuation) {
        super(continuation);
        this.this$0 = locationUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateTracks(null, null, null, this);
    }
}
