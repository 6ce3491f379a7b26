/*
 * Listens for NMEA sentences and reads field 11 of GGA sentences (tags $GPGGA or $GNGGA) into an
 * altitudeOffset on the wrapped listener. kind picks the target type and how errors are handled.
 * With kind 0 the target is a CustomGpsProvider, and a failure sets the offset to 0.0. Any other
 * kind targets a TrackRecordingService, and a failure sets the offset to null. Counting the tag as
 * field 0, field 11 of NMEA GGA is the geoid separation.
 */
package app.compass;

import android.location.LocationListener;
import android.location.OnNmeaMessageListener;

import com.dalsatix.services.TrackRecordingService;

import java.util.concurrent.CancellationException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.text.a0_2;
import kotlin.text.z_2;

public final class NmeaListener implements OnNmeaMessageListener {
    /**
     * Must really be a CustomGpsProvider when kind is 0, and a TrackRecordingService otherwise, or
     * the casts below throw ClassCastException.
     */
    public final LocationListener target;
    public final int kind;

    public NmeaListener(LocationListener locationListener, int kind) {
        this.kind = kind;
        this.target = locationListener;
    }

    @Override // android.location.OnNmeaMessageListener
    public final void onNmeaMessage(String message, long timestamp) {
        switch (this.kind) {
            case 0:
                // A null message and any sentence other than these two GGA tags are ignored, so
                // the offset stays as it was.
                if (message != null && (a0_2.s(message, "$GPGGA", false) || a0_2.s(message, "$GNGGA", false))) {
                    try {
                        // field 11 of a GGA sentence
                        String altitude = ((String[]) StringsKt.T(message, new String[]{","}, 0, 6).toArray(new String[0]))[11];
                        // An empty field leaves the previous offset in place. A sentence with
                        // fewer than 12 fields makes the [11] index throw, and a non-numeric field
                        // makes parseDouble throw; both end in the catch.
                        if (altitude.length() > 0) {
                            ((CustomGpsProvider) this.target).altitudeOffset = Double.parseDouble(altitude);
                        }
                    } catch (Exception e) {
                        CustomGpsProvider.LOGGER.error("error parsing NMEA", e);
                        ((CustomGpsProvider) this.target).altitudeOffset = 0.0;
                    }
                }
                break;
            default:
                // && binds tighter than ||, so this has the same meaning as the null check
                // followed by either tag.
                if (message != null && a0_2.s(message, "$GPGGA", false) || message != null && a0_2.s(message, "$GNGGA", false)) {
                    try {
                        String altitude = (String) CollectionsKt.P(11, StringsKt.U(message, new char[]{','}));
                        // Null results from this lookup or from the number conversion below leave
                        // the offset unchanged rather than clearing it.
                        if (altitude != null) {
                            Number number = z_2.f(altitude);
                            if (number != null) {
                                ((TrackRecordingService) this.target).altitudeOffset = number.doubleValue();
                            }
                        }
                    } catch (Exception e) {
                        // Cancellation is rethrown so it propagates and is not logged as a parse
                        // error.
                        if (e instanceof CancellationException) {
                            throw e;
                        }
                        ((TrackRecordingService) this.target).getLogger().error("error parsing NMEA", e);
                        ((TrackRecordingService) this.target).altitudeOffset = null;
                    }
                }
                break;
        }
    }
}
