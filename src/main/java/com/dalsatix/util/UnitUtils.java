/*
 * Turns raw measurements (meters, meters per second, kilobytes, centimetres, degrees) into display
 * strings, picking metric, imperial or nautical units from MiscUtils.isMetricUnits and the
 * settings controller's nauticalUnits flag, both read again on every call. The distance helpers
 * getDistanceString, getDistanceDouble, getDistanceStringUnits and getSpokenDistanceStringUnits
 * repeat the same branching (more than 500 m when metric, more than 1000 ft otherwise) so that a
 * number and its unit label agree, and a threshold changed in one must be changed in all of them.
 * Labels and format patterns come from string resources reached through
 * MapApplication.getInstance, so the application instance must exist before any method runs.
 */
package com.dalsatix.util;

import android.location.Location;

import com.dalsatix.MapApplication;
import com.dalsatix.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import unnamed.MiscUtils;
import unnamed.StringHelpers;

/*
 * Utilities for formatting unit values for display
 */
public class UnitUtils {

    /**
     * Shared formatters for the common one- and two-digit cases, so getDistanceString does not
     * build a new DecimalFormat per call; the static block pins minimum and maximum fraction
     * digits to the same value, so 1 prints as "1.0" or "1.00".
     */
    public static final DecimalFormat oneDecimalFormat = new DecimalFormat();
    public static final DecimalFormat twoDecimalFormat = new DecimalFormat();

    static {
        oneDecimalFormat.setMaximumFractionDigits(1);
        oneDecimalFormat.setMinimumFractionDigits(1);
        twoDecimalFormat.setMaximumFractionDigits(2);
        twoDecimalFormat.setMinimumFractionDigits(2);
    }

    public static String formatDownloadSpeed(long downloadSpeedKbps) {
        // The input is divided by 1024 once for the kb/s figure and again for the Mb/s figure; for
        // example 2,097,152 gives val 2048, which is above 1000, so the result is "2.0 Mb/s",
        // while 512,000 gives "500.0 kb/s".
        float val = downloadSpeedKbps / 1024f;
        if (val > 1_000) {
            return String.format("%.1f Mb/s", val / 1024);
        } else {
            return String.format("%.1f kb/s", val);
        }
    }

    public static String formatPace(double mps, boolean showUnit) {
        // Converts to km/h and then, for imperial, to mph; "pace" holds a speed in units per hour
        // here, and 60/pace*60 turns it into seconds per unit, truncated to whole seconds before
        // scaling to milliseconds. For example 2.5 m/s is 9 km/h, giving 400 s per kilometre, or
        // 400000 ms.
        double kmph = 3600.0 * mps / 1000;

        double pace = MiscUtils.isMetricUnits() ? kmph : (kmph * 0.621371192);
        long millis = ((long) ((60.0 / pace) * 60.0)) * 1000; // milliseconds per unit distance
        // At zero speed the division yields infinity and the millisecond value is meaningless, so
        // an empty string is used and only the unit suffix (if requested) is returned.
        String paceString = mps == 0 ? "" : DateUtils.formatTime(millis);
        if (showUnit) {
            if (MiscUtils.isMetricUnits()) {
                paceString =
                        StringHelpers.builderOf(paceString, " ")
                                .append(
                                        MapApplication.getInstance()
                                                .getString(R.string.min_per_kilometer))
                                .toString();
            } else {
                paceString =
                        StringHelpers.builderOf(paceString, "  ")
                                .append(
                                        MapApplication.getInstance()
                                                .getString(R.string.min_per_mile))
                                .toString();
            }
        }
        return paceString;
    }

    public static String formatSpeed(double metersPerSecond, boolean showUnit, boolean roundToInt) {
        int unitID;
        double mph;
        double kmph = 3600.0 * metersPerSecond / 1000;
        // The nautical setting is checked before the metric one, so knots win even when metric
        // units are on; for example 10 m/s is 36 km/h and about 19.4 knots.
        if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
            mph = kmph * 0.539957;
            unitID = R.string.speed_message_knots;
        } else if (MiscUtils.isMetricUnits()) {
            mph = kmph;
            unitID = R.string.speed_message_kmph;
        } else {
            mph = kmph * 0.6213711931818182;
            unitID = R.string.speed_message_mph;
        }

        String formattedSpeed;
        if (roundToInt) {
            formattedSpeed = String.format("%d", (int) Math.round(mph));
        } else {
            formattedSpeed = String.format("%.1f", mph);
        }

        // The unit resource is itself a format string that receives the already formatted number,
        // so the resource controls where the number sits relative to the unit.
        return showUnit
                ? String.format(MapApplication.getInstance().getString(unitID), formattedSpeed)
                : formattedSpeed;
    }

    /**
     * The int cast truncates toward zero before the shift, so -90.7 becomes -90 and then 270
     * ("W"); results land in 0..359 only for inputs above -360.
     */
    public static String getBearingString(double bearing) {
        // bearing between -180 and 180 to bearing between 0 and 360
        bearing = ((((int) bearing) + 360) % 360);
        String dir = "N";
        // North covers 315..359 and 0..44; everything else falls into 90-degree sectors, east from
        // 45, south from 135 and west from 225.
        if (bearing < 315 && bearing >= 45) {
            if (bearing >= 45 && bearing < 135) {
                dir = "E";
            } else if (bearing >= 135 && bearing < 225) {
                dir = "S";
            } else {
                dir = "W";
            }
        }
        return String.valueOf((int) bearing) + "\u00B0" + dir;
    }

    /**
     * Location.distanceTo gives meters, so both locations must be non-null here; the formatted
     * distance uses one decimal and the unit, and is inserted into the distance_away resource.
     */
    public static String getDistanceAwayString(Location from, Location to) {
        return MapApplication.getInstance()
                .getString(R.string.distance_away, getDistanceString(from.distanceTo(to), true, 1));
    }

    /**
     * Returns only the number that getDistanceString would print, unformatted; zero returns early,
     * and the nautical setting only matters above the threshold, below which plain meters or feet
     * are returned.
     */
    public static double getDistanceDouble(double meters) {
        if (meters == 0) {
            return 0;
        } else if (MiscUtils.isMetricUnits()) {
            if (meters > 500) {
                if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
                    return 0.000539957 * meters;
                }
                return meters / 1000.;
            }
            return meters;
        } else {
            double feet = meters * 3.2808399;
            if (feet > 1000) {
                if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
                    return 0.000539957 * meters;
                }
                return (meters / 1000.) * 0.621371192;
            }
            return feet;
        }
    }

    public static String getDistanceFromString(Location from, Location to) {
        // Either location being null yields an empty string instead of a failure; otherwise the
        // distance uses the default one-decimal form and the bearing comes from bearingTo, which
        // is in -180..180 and is mapped by getBearingString.
        return (to == null || from == null)
                ? ""
                : String.format("%s, %s", getDistanceString(from.distanceTo(to)), getBearingString(from.bearingTo(to)));
    }

    /**
     * The overload chain fills in defaults: unit shown, one fraction digit, not rounded.
     */
    public static String getDistanceString(double meters) {
        return getDistanceString(meters, true);
    }

    public static String getDistanceString(double meters, boolean includeUnit) {
        return getDistanceString(meters, includeUnit, 1);
    }

    public static String getDistanceString(double meters, boolean includeUnit, int fractionDigits) {
        return getDistanceString(meters, includeUnit, fractionDigits, false);
    }

    public static String getDistanceString(
            double meters, boolean includeUnit, int fractionDigits, boolean rounded) {
        // Only 1 and 2 reuse the shared formatters; any other count builds a fresh DecimalFormat
        // with that many fixed digits.
        DecimalFormat decimalFormat;
        if (fractionDigits == 1) {
            decimalFormat = oneDecimalFormat;
        } else if (fractionDigits == 2) {
            decimalFormat = twoDecimalFormat;
        } else {
            decimalFormat = new DecimalFormat();
            decimalFormat.setMaximumFractionDigits(fractionDigits);
            decimalFormat.setMinimumFractionDigits(fractionDigits);
        }

        String quantity;
        String unit;

        // fractionDigits applies only to kilometres, miles and nautical miles; meters and feet are
        // always printed as whole numbers with %.0f, and the rounded flag only affects that
        // small-unit branch. For example 1234 m metric gives "1.2 km" and 320 m gives "320 m".
        if (MiscUtils.isMetricUnits()) {
            if (meters > 500) {
                if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
                    unit =
                            MapApplication.getInstance()
                                    .getString(R.string.unit_nautical_mile_abbreviation);
                    // 0.000539957 converts meters to nautical miles, so 1852 m prints as about
                    // 1.0.
                    quantity = decimalFormat.format(0.000539957 * meters);
                } else {
                    unit =
                            MapApplication.getInstance()
                                    .getString(R.string.unit_kilometer_abbreviation);
                    quantity = decimalFormat.format(meters / 1000.);
                }
            } else {
                unit =
                        MapApplication.getInstance()
                                .getString(R.string.unit_meter_abbreviation);
                quantity =
                        String.format(
                                "%.0f", rounded ? roundedDistance(meters) : meters);
            }
        } else {
            // 1000 ft is about 304.8 m, so imperial output switches to miles at a shorter distance
            // than metric switches to kilometres.
            double feet = meters * 3.2808399;
            if (feet > 1000) {
                if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
                    unit =
                            MapApplication.getInstance()
                                    .getString(R.string.unit_nautical_mile_abbreviation);
                    quantity = decimalFormat.format(0.000539957 * meters);
                } else {
                    quantity = decimalFormat.format((meters / 1000.) * 0.621371192);
                    unit =
                            MapApplication.getInstance()
                                    .getString(R.string.unit_mile_abbreviation);
                }
            } else {
                unit =
                        MapApplication.getInstance()
                                .getString(R.string.unit_feet_abbreviation);
                quantity =
                        String.format("%.0f", rounded ? roundedDistance(feet) : feet);
            }
        }

        return includeUnit ? StringHelpers.concatThreeStrings(quantity, " ", unit) : quantity;
    }

    /**
     * Returns the abbreviation resource id for the branch getDistanceString would take with the
     * same input, for callers that draw the number and unit separately.
     */
    public static int getDistanceStringUnits(double meters) {
        if (MiscUtils.isMetricUnits()) {
            if (meters > 500) {
                if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
                    return R.string.unit_nautical_mile_abbreviation;
                }
                return R.string.unit_kilometer_abbreviation;
            }
            return R.string.unit_meter_abbreviation;
        } else {
            double feet = meters * 3.2808399;
            if (feet > 1000) {
                if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
                    return R.string.unit_nautical_mile_abbreviation;
                }
                return R.string.unit_mile_abbreviation;
            }
            return R.string.unit_feet_abbreviation;
        }
    }

    public static String getFileSizeString(long sizeKb) {
        // Builds a local formatter with one fixed decimal; the local name hides the shared static
        // field.
        DecimalFormat oneDecimalFormat = new DecimalFormat("#.#");
        oneDecimalFormat.setMinimumFractionDigits(1);
        oneDecimalFormat.setMaximumFractionDigits(1);

        float sizeMb = sizeKb / 1024f;
        // A positive size under 0.1 MB is lifted to 0.1 so small files never show "0.0 MB"; for
        // example 50 KB is about 0.05 MB and prints as "0.1 MB", while 0 KB stays "0.0 MB".
        if (sizeMb < 0.1f && sizeKb > 0) {
            sizeMb = 0.1f;
        }

        return oneDecimalFormat.format(sizeMb) + " MB";
    }

    /**
     * The amount is in centimetres; metric output is whole millimetres (1.27 cm becomes 13 mm) and
     * imperial output is inches with two decimals (1.27 cm becomes "0.50"). A null maxCm selects
     * the singular resource, otherwise the range resource gets both values.
     */
    public static String getPrecipAmountString(double cm, Double maxCm) {
        if (MiscUtils.isMetricUnits()) {
            int mm = (int) Math.round(cm * 10);
            String precipString;
            if (maxCm != null) {
                int maxMm = (int) Math.round(maxCm * 10);
                precipString =
                        MapApplication.getInstance()
                                .getString(R.string.precip_amount_range_metric, mm, maxMm);
            } else {
                precipString =
                        MapApplication.getInstance()
                                .getString(R.string.precip_amount_singular_metric, mm);
            }
            return precipString;
        } else {
            String inches = String.format("%.2f", cm * 0.3937);
            String maxInches = null;
            if (maxCm != null) {
                maxInches = String.format("%.2f", maxCm * 0.3937);
            }
            return maxInches != null
                    ? MapApplication.getInstance()
                            .getString(R.string.precip_amount_range_imperial, inches, maxInches)
                    : MapApplication.getInstance()
                            .getString(R.string.precip_amount_singular_imperial, inches);
        }
    }

    /**
     * Same as getDistanceString with one decimal, except that meters and feet are floored by
     * roundedDistance.
     */
    public static String getRoundedDistanceString(double meters, boolean includeUnit) {
        return getDistanceString(meters, includeUnit, 1, true);
    }

    public static String getSizeInMb(long sizeInKb) {
        DecimalFormat oneDecimalFormat = new DecimalFormat("#.#");
        oneDecimalFormat.setMinimumFractionDigits(1);
        oneDecimalFormat.setMaximumFractionDigits(1);

        // Unlike getFileSizeString, every value under 0.1 MB is clamped, zero included, and no
        // unit is appended.
        float sizeMb = sizeInKb / 1024f;
        if (sizeMb < 0.1f) {
            sizeMb = 0.1f;
        }

        return oneDecimalFormat.format(sizeMb);
    }

    public static String getSpokenDistanceString(double meters) {
        // The number and the spoken unit label come from two methods that share the same
        // thresholds; anything under one meter is spoken as zero.
        double distance = getDistanceDouble(meters);
        if (meters < 1.f) {
            distance = 0.f;
        }

        String distanceLabel =
                MapApplication.getInstance()
                        .getResources()
                        .getString(getSpokenDistanceStringUnits(meters));
        // The default-locale NumberFormat drops trailing zeros and keeps at most two decimals, so
        // 1500 m metric reads as "1.5" followed by the kilometres resource text.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(0);
        numberFormat.setMaximumFractionDigits(2);

        return String.format("%s %s", numberFormat.format(distance), distanceLabel);
    }

    public static int getSpokenDistanceStringUnits(double meters) {
        if (MiscUtils.isMetricUnits()) {
            if (meters > 500) {
                if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
                    return R.string.unit_nautical_miles;
                }
                return R.string.unit_kilometers;
            }
            return R.string.unit_meters;
        } else {
            double feet = meters * 3.2808399;
            if (feet > 1000) {
                if (MapApplication.getInstance().getSettingsController().nauticalUnits()) {
                    return R.string.unit_nautical_miles;
                }
                return R.string.unit_miles;
            }
            return R.string.unit_feet;
        }
    }

    /**
     * The input is treated as degrees Celsius: metric shows it as is, imperial converts it, so 20
     * becomes 68 F; either way the value is rounded to a whole degree.
     */
    public static String getTemperatureString(double temperature) {
        String units;

        if (MiscUtils.isMetricUnits()) {
            units = "C";
        } else {
            units = "F";
            temperature = (9. / 5.) * temperature + 32;
        }

        return MapApplication.getInstance().getString(R.string.temp, (int) Math.round(temperature), units);
    }

    public static String getUnreducedDistanceString(double meters, int nbFractionDigits) {
        return getUnreducedDistanceString(meters, nbFractionDigits, true);
    }

    /**
     * Never switches to kilometres or miles; the value is always whole meters or feet, so 2000 m
     * imperial prints about "6562" with the feet abbreviation.
     */
    public static String getUnreducedDistanceString(double meters, int nbFractionDigits, boolean unit) {
        if (MiscUtils.isMetricUnits()) {
            return unit ? String.format("%.0f %s", meters, MapApplication.getInstance().getString(R.string.unit_meter_abbreviation)) : String.format("%.0f", meters);
        } else {
            return unit ? String.format(
                    "%.0f %s", meters * 3.2808399, MapApplication.getInstance().getString(R.string.unit_feet_abbreviation)) : String.format("%.0f", meters * 3.2808399);
        }
    }

    /**
     * Floors to a multiple of 10 up to 50 and to a multiple of 50 above it, so 47 becomes 40 and
     * 137 becomes 100; the int cast truncates toward zero.
     */
    public static Double roundedDistance(double distance) {
        double div = 10.0;
        if (distance > 50.) {
            div = 50.0;
        }
        distance = ((int) (distance / div)) * div;
        return distance;
    }
}
