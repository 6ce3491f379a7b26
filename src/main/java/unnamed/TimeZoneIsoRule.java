package unnamed;

import java.io.IOException;
import java.util.Calendar;

import org.apache.commons.lang3.time.FastDatePrinter;

/**
 * This class both defines the time zone iso format specification, and holds the precision for that element.
 */
public final class TimeZoneIsoRule implements FormatElement {

    /**
     * Formats hours only (for example, "-05" or "+07")
     */
    public static final TimeZoneIsoRule HOURS_ONLY = new TimeZoneIsoRule(3);

    /**
     * Formats both hours and minutes (for example, "-0500" or "+0700")
     */
    public static final TimeZoneIsoRule HOURS_MINUTES = new TimeZoneIsoRule(5);

    /**
     * Formats both hours and minutes (for example, "-05:00" or "+07:00")
     */
    public static final TimeZoneIsoRule HOURS_MINUTES_COLON = new TimeZoneIsoRule(6);

    /**
     * Doubles as the length estimate: "+07" is 3, "+0700" is 5, "+07:00" is 6. A zero offset still
     * writes only "Z".
     */
    public final int precision;

    public TimeZoneIsoRule(int precision) {
        this.precision = precision;
    }

    @Override
    public int estimateLength() {
        return this.precision;
    }

    @Override
    public void appendTo(Calendar calendar, Appendable appendable) throws IOException {

        int milliseconds = calendar.get(Calendar.ZONE_OFFSET);
        // Including DST gives the offset in effect at the calendar's instant, not the zone's
        // standard offset.
        milliseconds += calendar.get(Calendar.DST_OFFSET); // we add the two offsets

        // A zero offset is written as "Z" at every precision.
        if (milliseconds == 0) {
            appendable.append("Z");
            return;
        }

        if (milliseconds < 0) {
            appendable.append('-');
            milliseconds = -milliseconds;
        } else {
            appendable.append('+');
        }

        // Worked example: -19800000 ms gives '-', 5 hours, then 330 - 300 = 30 minutes. Offset
        // seconds are dropped by the integer division.
        int hours = milliseconds / 3600000;
        FastDatePrinter.a(appendable, hours); // hour

        // Only HOURS_ONLY (3) stops here. 5 and 6 go on to minutes, and only 6 adds the colon.
        if (precision < 5) {
            return;
        } // hours-only precision; no minutes output

        if (precision == 6) {
            appendable.append(':');
        }

        final int minutes = (milliseconds / 60000);
        FastDatePrinter.a(appendable, minutes - 60 * hours); // minute
    }
}
