/*
 * Matches the time-zone part of an ISO 8601 string with one of three regexes and sets the matching
 * zone on a Calendar.
 */
package unnamed;

import java.util.Calendar;
import java.util.regex.Pattern;

import org.apache.commons.lang3.time.FastTimeZone;

public final class ISO8601TimeZoneFormat extends ISO8601Parser {
    /**
     * The three patterns accept "Z", or a sign followed by hours only (+05), by hours and minutes
     * (+0530), or by hours, a colon and minutes (+05:30).
     */
    public static final ISO8601TimeZoneFormat HOURS_ONLY_PATTERN = new ISO8601TimeZoneFormat("(Z|(?:[+-]\\d{2}))");
    public static final ISO8601TimeZoneFormat HOURS_MINUTES_PATTERN = new ISO8601TimeZoneFormat("(Z|(?:[+-]\\d{2}\\d{2}))");
    public static final ISO8601TimeZoneFormat HOURS_COLON_MINUTES_PATTERN = new ISO8601TimeZoneFormat("(Z|(?:[+-]\\d{2}(?::)\\d{2}))");

    public ISO8601TimeZoneFormat(String regex) {
        pattern = Pattern.compile(regex);
    }

    @Override
    public final void applyTimeZone(Calendar valueToBeSet, String value) {
        // FastTimeZone turns the matched text into a GMT-offset zone.
        valueToBeSet.setTimeZone(FastTimeZone.getGmtTimeZone(value));
    }
}
