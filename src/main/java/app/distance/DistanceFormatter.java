/*
 * Turns a distance, treated as metres, into a short label in feet or miles for MILES and in metres
 * or kilometres for KILOMETERS. Each call first rebuilds the shared static formatter for the given
 * locale, and only the mile and kilometre branches use it. Zero gives an empty string, as does any
 * unit without a case.
 */
package app.distance;

import com.mapzen.valhalla.Router;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import unnamed.StringHelpers;

public abstract class DistanceFormatter {

    /**
     * Replaced on every call to formatDistance, so it always holds the locale of the most recent
     * call.
     */
    public static DecimalFormat decimalFormat;

    public static String formatDistance(int distance,
                                        Locale locale,
                                        Router.DistanceUnits distanceUnits) {
        decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        // At most one fractional digit is kept, and trailing zeros are dropped.
        decimalFormat.applyPattern("#.#");
        if (distance == 0) return "";
        switch (distanceUnits) {
            case MILES:
                // For example, 100 m gives 328.08 ft, which is at least 10 and below 528, so it is
                // floored to tens and shows "320 ft".
                double feet = distance / 0.3048;
                if (feet < 10)
                    return String.format(Locale.getDefault(), "%d ft", (int) Math.floor(feet));
                else if (feet < 528)
                    return String.format(
                            Locale.getDefault(),
                            "%d ft",
                            (int) Math.floor(feet / 10) * 10
                    );
                else {
                    Locale.getDefault();
                    // For example, 1000 m gives 3280.8 ft, which is at least 528, so it shows
                    // 0.6215 miles as "0.6 mi".
                    double miles = distance / 1609.0;
                    return StringHelpers.concat(decimalFormat.format(miles), " mi");
                }
            case KILOMETERS:
                // For example, 1500 m shows "1.5 km" and 100 m shows "0.1 km".
                if (distance >= 100) {
                    float dist = distance / (float) 1000;
                    String formatted = decimalFormat.format(dist);
                    Locale.getDefault();
                    return formatted + " km";
                } else if (distance > 10) {
                    Locale.getDefault();
                    return distance + " m";
                } else {
                    Locale.getDefault();
                    return distance + " m";
                }
            default:
                return "";
        }
    }
}
