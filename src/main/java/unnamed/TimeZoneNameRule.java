/*
 * Date-format element that prints a time zone's display name in a given style and locale. It
 * prints the daylight name when the calendar has a nonzero DST offset and the standard name
 * otherwise. The constructor precomputes both names for its own zone, but they only feed
 * maxLength; appendTo looks the names up again for the calendar's zone.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.time.FastDatePrinter;

public final class TimeZoneNameRule implements FormatElement {
    public final Locale locale;
    public final int style;
    public final String standardName;
    public final String daylightName;

    /**
     * Constructs an instance of {@code TimeZoneNameRule} with the specified properties.
     *
     * @param style    the name style
     * @param timeZone the time zone
     * @param locale   the locale
     */
    public TimeZoneNameRule(final int style, final TimeZone timeZone, final Locale locale) {
        this.locale = locale;
        this.style = style;

        // Both names are fetched once here, so maxLength never repeats the lookup.
        this.standardName = FastDatePrinter.getTimeZoneDisplay(timeZone, false, style, locale);
        this.daylightName = FastDatePrinter.getTimeZoneDisplay(timeZone, true, style, locale);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int maxLength() {
        // Example: names of 3 and 4 characters give 4. The result reflects the construction zone,
        // not the zone of whatever calendar is later formatted.
        return Math.max(this.standardName.length(), this.daylightName.length());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void appendTo(final Calendar calendar, final Appendable buffer) throws IOException {
        final TimeZone zone = calendar.getTimeZone();
        // DST_OFFSET is in milliseconds, so any nonzero value, such as 3600000 for one hour,
        // selects the daylight name.
        if (calendar.get(Calendar.DST_OFFSET) != 0) {
            buffer.append(FastDatePrinter.getTimeZoneDisplay(zone, true, this.style, this.locale));
        } else {
            buffer.append(FastDatePrinter.getTimeZoneDisplay(zone, false, this.style, this.locale));
        }
    }
}
