/*
 * Coroutine continuation frame for CoordinateDetector.convertRequest. It keeps the builder,
 * handler, response body, item list and iterator between suspensions, and on resume it re-enters
 * convertRequest with null arguments and itself as the continuation.
 */
package app.wrapper2;

import java.util.Iterator;
import java.util.List;

public final class SuspendHandlerContinuation extends mn.c_2 {
    public Object value;
    public fm.e_2 builder;
    public HandlerRegistration handler;
    public bm.c_2 responseBody;
    public Iterator iterator;
    public List items;
    public Object result;
    public int state;

    public SuspendHandlerContinuation(kn.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of state marks this frame as resumed before it is passed back to
        // convertRequest.
        this.state |= Integer.MIN_VALUE;
        return CoordinateDetector.convertRequest(null, null, null, null, this);
    }
}
