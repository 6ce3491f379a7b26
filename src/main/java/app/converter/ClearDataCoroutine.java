/*
 * Continuation frame for CoordinateDetector.convert. On resumption it saves the result and sets
 * label's top bit, which lets convert tell a resumption from a fresh call. It then calls convert
 * again with null arguments and this frame.
 */
package app.converter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearDataCoroutine extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoordinateDetector detector;

    public ClearDataCoroutine(CoordinateDetector detector, ContinuationImpl continuation) {
        super(continuation);
        this.detector = detector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return detector.convert(null, null, null, this);
    }
}
