/*
 * Converts between epoch milliseconds, java.time values, Date and strings using several shared
 * DateTimeFormatter instances. Server dates use a fixed US-locale pattern with a zone name,
 * timestamps use an ISO-like pattern read as UTC with or without a trailing Z, and display strings
 * use the device's default zone and locale. Null inputs turn into an empty string or 0.
 */
package com.dalsatix.util

import java.time.Duration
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
import java.time.temporal.TemporalAccessor
import java.util.Comparator
import java.util.Date
import java.util.Locale
import org.slf4j.Logger

object DateUtils {
    /**
     * Created on first use, which here is the first parse error.
     */
    private val lazyLogger: Logger by lazy { LogUtil.getLogger(DateUtils::class.java) }

    /**
     * Parses times such as 12:30:05.123 with 3 to 6 fraction digits; the decimal point and at
     * least 3 digits are required, the 'T' is case-insensitive, and values are read and written in
     * UTC.
     */
    @JvmField
    val GaiaCloudRevisionDateFormatter = DateTimeFormatterBuilder()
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
     * toHours gives total hours without wrapping at 24, while the minute and second parts stay in
     * 0..59 and milliseconds are dropped; for example 3,725,000 ms gives "01:02:05", and 65,000 ms
     * without forced hours gives "01:05".
     */
    fun formatDuration(time: Long, alwaysShowHours: Boolean): String {
        val duration = Duration.ofMillis(time)
        val hours = duration.toHours()
        val minutes = duration.toMinutesPart()
        val seconds = duration.toSecondsPart()
        return if (hours > 0 || alwaysShowHours) {
            "%02d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            "%02d:%02d".format(minutes, seconds)
        }
    }

    @JvmStatic
    fun dateStringFromEpochTime(epochTime: Long): String {
        return serverDateFormat.format(Instant.ofEpochMilli(epochTime).atZone(ZoneOffset.UTC))
    }

    @JvmStatic
    fun dateTimeDisplayString(timeMillis: Long?): String {
        return timeMillis?.let {
            dateTimeDisplayFormatter.format(Instant.ofEpochMilli(it))
        } ?: ""
    }

    @JvmStatic
    fun epochTimeFromDateString(dateString: String?): Long {
        // Null yields 0; a non-null string that does not match serverDateFormat throws
        // DateTimeParseException to the caller.
        return dateString?.let { serverDateFormat.let { fmt -> ZonedDateTime.parse(dateString, fmt) }.toInstant()
            .toEpochMilli() } ?: 0
    }

    @JvmStatic
    fun formatTime(time: Long): String {
        return formatDuration(time, false)
    }

    @JvmStatic
    fun formatTimeAlwaysShowingHours(time: Long): String {
        return formatDuration(time, true)
    }

    /**
     * Parses a server UTC time string into milliseconds since the epoch
     */
    @Throws(IllegalArgumentException::class)
    @JvmStatic
    fun parseTimestampToMilliseconds(xmlTime: String): Long {
        // A final digit means there is no zone suffix, so the local pattern is used; otherwise the
        // string must end in a literal Z, and both forms are read as UTC. Any other suffix is
        // logged and becomes an IllegalArgumentException without its cause.
        return try {
            // When the caller does not specify a timezone, we should be able to trust that
            // the string is in UTC.
            // When the caller does specify a zone, it should be 'Z' (to signify UTC)
            (if (xmlTime.last().isDigit()) LocalDateTime.parse(xmlTime, localDateTimeFormat) else LocalDateTime.parse(
                xmlTime,
                utcDateTimeFormat
            )).atZone(ZoneOffset.UTC).toInstant().toEpochMilli()
        } catch (e: DateTimeParseException) {
            lazyLogger.error("problem with date string " + xmlTime, e)
            throw IllegalArgumentException()
        }
    }

    /**
     * Locale.US keeps the day and month names parseable whatever the device locale.
     */
    private val serverDateFormat: DateTimeFormatter =
        DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss z", Locale.US)

    /**
     * A null Instant counts as Long.MIN_VALUE, so it sorts before every non-null value.
     */
    val instantComparator: Comparator<Instant> = Comparator<Instant> { o1, o2 ->
        compareValues(
            o1?.toEpochMilli() ?: Long.MIN_VALUE,
            o2?.toEpochMilli() ?: Long.MIN_VALUE
        )
    }

    /**
     * Has no zone field; millisecondsToTimestamp writes this format in UTC, so its output parses
     * back through the digit-ending branch, accurate to the second.
     */
    private val localDateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

    private val utcDateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

    /**
     * The system zone is read once, when the object is set up, so later changes to the device zone
     * are not picked up.
     */
    private val dateOnlyFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
        .withZone(ZoneId.systemDefault())

    /**
     * Uses a SHORT date with a MEDIUM time (with seconds); the zone override lets a bare Instant
     * be formatted.
     */
    private val dateTimeDisplayFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT, FormatStyle.MEDIUM)
        .withZone(ZoneId.systemDefault())

    @JvmStatic
    fun dateOnlyString(time: Long): String {
        return dateOnlyFormatter.format(Instant.ofEpochMilli(time))
    }

    fun dateTimeDisplayString(dateTime: TemporalAccessor?): String {
        return dateTime?.let { dateTimeDisplayFormatter.format(it) } ?: ""
    }

    fun dateTimeDisplayString(date: Date?): String {
        // Delegates to the Long? overload, so a null Date gives "".
        return dateTimeDisplayString(date?.time)
    }

    fun millisecondsToTimestamp(timeMillis: Long?): String {
        return timeMillis?.let { localDateTimeFormat.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)) }
            ?: ""
    }

    fun millisecondsToTimestamp(date: Date?): String {
        return millisecondsToTimestamp(date?.time)
    }
}
