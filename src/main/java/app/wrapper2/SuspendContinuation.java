/*
 * Coroutine continuation frame for CoordinateDetector.convertResponse. It stores the resumed
 * result, sets the top bit of state, and re-enters convertResponse with null arguments and itself
 * as the continuation; url keeps a saved value.
 */
package app.wrapper2;

public final class SuspendContinuation extends mn.c_2 {
    public fm.d0_2 url;
    public Object result;
    public int state;

    public SuspendContinuation(kn.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return CoordinateDetector.convertResponse(null, null, null, null, null, null, null, this);
    }
}
