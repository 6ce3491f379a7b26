package app.util3

import android.content.res.Resources
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.regex.Pattern

class PriceUtils {
    lateinit var resources: Resources
    
    companion object {
        val DEFAULT_PERIOD = PeriodDuration(1, 0, 0, 0)
        val logger: Logger = LogSetup.initialized.let { LoggerFactory.getLogger(PriceUtils::class.java) }
        
        /** Regex used to parse ISO-8601 period strings of the format PnYnMnWnD */
        val ISO_PERIOD_PATTERN: Pattern = Pattern.compile("^P(([0-9]+)Y)?(([0-9]+)M)?(([0-9]+)W)?(([0-9]+)D)?$")

        /**
         * Formats a price in microunits to a string with the given currency code
         *
         * @param priceMicros the price in microunits (10^6), eg 19990000 for $19.99USD
         * @param currencyCode the currency code to use, eg "USD"
         */
        fun formatPrice(priceMicros: Long, currencyCode: String): String {
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = Currency.getInstance(currencyCode)
            formatter.maximumFractionDigits = 2
            // Truncates instead of rounding: 19999999 micros formats as 19.99, not 20.00. The
            // currency symbol placement follows the default locale.
            formatter.roundingMode = RoundingMode.DOWN

            // Converts micros to whole units, e.g. 19990000 / 1000000 = 19.99.
            return formatter.format(priceMicros.toDouble() / 1000000)
        }
        
        /**
         * Returns the length of the current period expressed in units of the base period.
         * Returns 1.0 when the current period is null or the base period is empty.
         * 
         * @param basePeriod the base period
         * @param currentPeriod the current period
         */
        fun getPeriodRatio(basePeriod: PeriodDuration, currentPeriod: PeriodDuration?): Double {
            if (currentPeriod == null) {
                return 1.0
            }
            val years = currentPeriod.years
            val months = currentPeriod.months
            val weeks = currentPeriod.weeks
            val days = currentPeriod.days

            // Base period in years: 12 months, 52.1429 weeks and 365.25 days per year
            if (basePeriod.years > 0) {
                val ratio = 1.0 / basePeriod.years
                return years * ratio + ratio / 12.0 * months + ratio / 52.1429 * weeks + ratio / 365.25 * days
            }

            // Base period in months: 4.34524 weeks and 30.4167 days per month
            if (basePeriod.months > 0) {
                val ratio = 1.0 / basePeriod.months
                // Example: base 1M, current 1Y gives 12.0. Base 3M, current 1Y gives 4.0.
                return 12.0 * ratio * years + months * ratio + ratio / 4.34524 * weeks + ratio / 30.4167 * days
            }

            // Base period in weeks
            if (basePeriod.weeks > 0) {
                val ratio = 1.0 / basePeriod.weeks
                return 52.1429 * ratio * years + 4.34524 * ratio * months + weeks * ratio + ratio / 7 * days
            }

            // Base period in days
            if (basePeriod.days > 0) {
                val ratio = 1.0 / basePeriod.days
                return 365.25 * ratio * years + 30.4167 * ratio * months + 7 * ratio * weeks + ratio * days
            }

            // Reached when every field of the base period is zero.
            return 1.0
        }

        /**
         * Parses an ISO-8601 period string of the form PnYnMnWnD with ISO_PERIOD_PATTERN. Absent
         * parts count as 0. Throws IllegalArgumentException when the string doesn't match.
         */
        fun parsePeriod(period: String): PeriodDuration {
            val matcher = ISO_PERIOD_PATTERN.matcher(period)
            if (!matcher.matches()) {
                throw IllegalArgumentException("Invalid period: $period")
            }
            return PeriodDuration(
                matcher.group(2)?.toInt() ?: 0,
                matcher.group(4)?.toInt() ?: 0,
                matcher.group(6)?.toInt() ?: 0,
                matcher.group(8)?.toInt() ?: 0
            )
        }
    }
}
