/*
 * Shared java.time formatters and helpers that turn epoch milliseconds into HTTP-style, XML-style
 * and localized date text and back, plus clock-style durations. XML times are formatted and parsed
 * in UTC, while localized output uses the system default zone captured when the object
 * initializes. The formatters are immutable and built once on first use of the object. Null input
 * maps to 0 or an empty string. parseXmlTime logs parse failures and rethrows them as
 * IllegalArgumentException.
 */
package app.util3

import app.mapmenu.LayerComparator
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object DateFormats {
    val loggerLazy: Lazy<Logger> = lazy {
        LoggerFactory.getLogger(DateFormats::class.java)
    }

    /**
     * The US locale keeps day and month names in English whatever the device locale, so
     * parseMillis reads header-style strings the same on every device.
     */
    val httpDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "EEE, d MMM yyyy HH:mm:ss z",
        Locale.US,
    )

    /**
     * Accepts 3 to 6 fraction digits after a decimal point; the UTC zone lets it format an Instant
     * directly.
     */
    val isoDateTimeFormat: DateTimeFormatter = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(DateTimeFormatter.ISO_LOCAL_DATE)
        .appendLiteral('T')
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendLiteral(':')
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
        .appendLiteral(':')
        .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
        .appendFraction(ChronoField.NANO_OF_SECOND, 3, 6, true)
        .toFormatter(Locale.ENGLISH)
        .withZone(ZoneOffset.UTC)

    /**
     * The fraction is optional and 0 to 9 digits long; when formatting, a whole-second time prints
     * no fraction and trailing zeros are dropped, so a time 500 ms past a second ends in ":01.5"
     * rather than ":01.500".
     */
    val xmlDateTimeFormat: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
        .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true)
        .toFormatter()

    /**
     * The Z is matched as literal text, not read as an offset, so parseXmlTime applies UTC itself.
     */
    val xmlZuluFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * A zone is required to format an Instant; ZoneId.systemDefault() is read once here, so later
     * changes to the device zone are not picked up.
     */
    val shortDateFormat: DateTimeFormatter = DateTimeFormatter
        .ofLocalizedDate(FormatStyle.SHORT)
        .withZone(ZoneId.systemDefault())

    /**
     * Localized short date with medium-length time, in the same captured zone.
     */
    val localDateTimeFormat: DateTimeFormatter = DateTimeFormatter
        .ofLocalizedDateTime(
            FormatStyle.SHORT,
            FormatStyle.MEDIUM,
        )
        .withZone(ZoneId.systemDefault())

    val dateNormalizer = LayerComparator(2)

    fun formatShortDate(timeMilliseconds: Long): String =
        shortDateFormat.format(Instant.ofEpochMilli(timeMilliseconds))

    @JvmStatic
    fun formatDateTime(timeMilliseconds: Long?): String {
        return if (timeMilliseconds != null) {
            localDateTimeFormat.format(Instant.ofEpochMilli(timeMilliseconds))
        } else {
            ""
        } ?: ""
    }

    fun formatDate(date: Date?): String = formatDateTime(date?.time)

    /**
     * Null gives 0; a string that does not match httpDateFormat throws DateTimeParseException to
     * the caller.
     */
    fun parseMillis(httpDateString: String?): Long {
        return if (httpDateString != null) {
            ZonedDateTime.parse(
                httpDateString,
                httpDateFormat,
            ).toInstant()
                .toEpochMilli()
        } else {
            0L
        }
    }

    @JvmStatic
    fun formatDuration(durationMilliseconds: Long, alwaysShowHours: Boolean): String {
        // For example, 3,723,000 ms gives 1 h, 2 min and 3 s, so "01:02:03"; 125,000 ms with
        // alwaysShowHours false gives "02:05". Hours are not wrapped, so 100 hours prints
        // "100:00:00".
        val hours = durationMilliseconds / (60 * 60 * 1000L)
        val minutes = durationMilliseconds / (60 * 1000L) % 60
        val seconds = durationMilliseconds / 1000L % 60
        return if (hours <= 0L && !alwaysShowHours) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    fun formatXmlTime(timestamp: Long): String {
        // Reads the instant as UTC wall-clock time, matching the UTC that parseXmlTime assumes, so
        // formatting and then parsing returns the same millisecond.
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC)
        return xmlDateTimeFormat.format(dateTime) ?: ""
    }

    fun parseXmlTime(xmlTime: String): Long {
        try {
            val dateTime = when {
                // A leading digit without a trailing 'Z' selects the fractional format. An empty
                // string throws NoSuchElementException from first(), which the catch does not cover.
                xmlTime.first().isDigit() && !xmlTime.endsWith("Z") -> {
                    LocalDateTime.parse(xmlTime, xmlDateTimeFormat)
                }
                else -> {
                    // Any other string, including one not starting with a digit, must match the
                    // Zulu form exactly, with no fraction, or it ends in IllegalArgumentException.
                    LocalDateTime.parse(xmlTime, xmlZuluFormat)
                }
            }
            // Neither format carries an offset, so the local time is taken as UTC.
            val zonedDateTime = dateTime.atZone(ZoneOffset.UTC)
            return zonedDateTime.toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            loggerLazy.value.error("problem with date string $xmlTime", e)
            // The parse exception is only logged; the IllegalArgumentException thrown here carries
            // no message or cause.
            throw IllegalArgumentException()
        }
    }
}
