/*
 * Formats a numeric value as the svid of the satellite at that rounded index in the fragment's
 * satellite series. Parsing is not supported and always yields an empty string.
 */
package unnamed;

import com.dalsatix.activities.GpsStatusFragment;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class SatelliteLabelFormat extends Format {
    public final GpsStatusFragment fragment;

    public SatelliteLabelFormat(GpsStatusFragment gpsStatusFragment) {
        this.fragment = gpsStatusFragment;
    }

    @Override
    public final StringBuffer format(Object obj, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        // The value's text must parse as a float: 2.4 rounds to index 2 and 2.5 rounds to 3.
        int round = Math.round(Float.parseFloat(obj.toString()));
        GpsStatusFragment gpsStatusFragment = this.fragment;
        // Only indices below size minus one print, so with 5 satellites indices 0 to 3 print and
        // index 4 prints nothing.
        if (round < gpsStatusFragment.satelliteSeries.satellites.size() - 1) {
            stringBuffer.append(Integer.toString(gpsStatusFragment.satelliteSeries.satellites.get(round).getSvid()));
        }
        return stringBuffer;
    }

    @Override
    public final Object parseObject(String source, ParsePosition parsePosition) {
        return "";
    }
}
