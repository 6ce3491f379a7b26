/*
 * Continuation frame for CoordinateDetector.readValue. The channel, serializer, reader, charset
 * and other fields hold that function's locals across suspension points. invokeSuspend stores the
 * resumed result, sets label's top bit and calls readValue again with this frame.
 */
package app.converter;

import app.serial.BooleanPreference;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapDownload extends ContinuationImpl {
    public Object input;
    public t_2 channel;
    public BooleanPreference serializer;
    public Object value;
    public AbstractBaseDetails reader;
    public Charset charset;
    public Object result;
    /**
     * Suspension point index; the top bit marks a resumption in progress.
     */
    public int label;
    public final CoordinateDetector detector;

    public MapDownload(CoordinateDetector detector, ContinuationImpl continuation) {
        super(continuation);
        this.detector = detector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return CoordinateDetector.readValue(detector, null, null, null, null, this);
    }
}
