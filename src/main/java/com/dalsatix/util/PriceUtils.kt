/*
 * Builds HTML price text for billing products and converts prices between billing periods. Period
 * strings in the form P…Y…M…W…D are parsed by PeriodDuration.fromPeriodString, which accepts
 * exactly one unit. The parsed durations feed getPriceAdjustmentMultiplier, which scales a price
 * in micros from one period to another. createPriceHtml combines trial, introductory and regular
 * prices into one HTML block, while getAnnualPriceAfterDiscounts returns one yearly figure in
 * whole currency units. All text comes from the injected resources field, which must be set before
 * any display method runs.
 */
package com.dalsatix.util

import android.content.res.Resources
import android.text.TextUtils
import com.dalsatix.R
import com.dalsatix.billing.ProductInformation
import com.dalsatix.constants.Characters
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToLong

@Singleton
class PriceUtils @Inject constructor() {
    /**
     * Amount in micros (millionths of a currency unit, as formatPriceMicros divides by 1_000_000)
     * paired with its duration; free trials are stored with 0 micros.
     */
    data class PeriodPrice(
        val priceMicros: Long,
        val periodDuration: PeriodDuration?
    )

    /**
     * fromPeriodString sets at most one field to a nonzero value. The display methods and
     * getPriceAdjustmentMultiplier test years, months, weeks and days in that order and use the
     * first positive one.
     */
    data class PeriodDuration(
        val years: Int,
        val months: Int,
        val weeks: Int,
        val days: Int
    ) {
        companion object {
            /**
             * Returns null for null or empty input and throws IllegalArgumentException otherwise
             * unless exactly one unit is present. For example, "P1M" gives months = 1, while
             * "P1Y6M" and a bare "P" both throw. A digit run too large for Int makes toInt throw
             * NumberFormatException, which callers catch because it is an
             * IllegalArgumentException. "P0M" is accepted and yields an all-zero duration, which
             * every display method renders as nothing.
             */
            fun fromPeriodString(period: String?): PeriodDuration? {
                if (period.isNullOrEmpty()) {
                    return null
                }
                val matcher = periodPattern.matcher(period)
                if (!matcher.matches()) {
                    throw IllegalArgumentException("Invalid period: $period")
                }

                var count = 0

                // Groups 2, 4, 6 and 8 are the digit runs inside the optional unit groups; each is
                // null when its unit is absent, so the field defaults to 0 and count is not
                // raised.
                val years = matcher.group(2)?.let {
                    count++
                    it.toInt()
                } ?: 0

                val months = matcher.group(4)?.let {
                    count++
                    it.toInt()
                } ?: 0

                val weeks = matcher.group(6)?.let {
                    count++
                    it.toInt()
                } ?: 0

                val days = matcher.group(8)?.let {
                    count++
                    it.toInt()
                } ?: 0

                // Rejects strings with no unit as well as combined units, since the rest of the
                // class handles one unit at a time.
                if (count != 1) {
                    throw IllegalArgumentException("Period format is currently unsupported: $period")
                }
                return PeriodDuration(years, months, weeks, days)
            }
        }

        /**
         * Uses the "for x" plurals and prefixes a space so the result can follow a price directly;
         * when every field is zero it returns "" without the space.
         */
        fun toLongDisplayString(resources: Resources): String {
            val durationString = when {
                years > 0 ->
                    resources.getQuantityString(R.plurals.for_x_years, years, years)
                months > 0 ->
                    resources.getQuantityString(R.plurals.for_x_months, months, months)
                weeks > 0 ->
                    resources.getQuantityString(R.plurals.for_x_weeks, weeks, weeks)
                days > 0 ->
                    resources.getQuantityString(R.plurals.for_x_days, days, days)
                else ->
                    return ""
            }
            return Characters.SPACE + durationString
        }

        /**
         * Uses the "per x" plurals with no leading space; formatPriceWithPeriod appends the result
         * right after the bold price.
         */
        fun toShortDisplayString(resources: Resources): String {
            return when {
                years > 0 ->
                    resources.getQuantityString(R.plurals.per_x_years, years, years)
                months > 0 ->
                    resources.getQuantityString(R.plurals.per_x_months, months, months)
                weeks > 0 ->
                    resources.getQuantityString(R.plurals.per_x_weeks, weeks, weeks)
                days > 0 ->
                    resources.getQuantityString(R.plurals.per_x_days, days, days)
                else ->
                    ""
            }
        }
    }

    /**
     * Field-injected, so calling any display method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resources: Resources

    /**
     * Returns an html string that formats a price and selected duration
     */
    fun formatPriceWithPeriod(priceMicros: Long, currencyCode: String, duration: PeriodDuration): String {
        val bigPrice = formatPriceMicros(priceMicros, currencyCode)
        val shortPeriod = duration.toShortDisplayString(resources)
        return "<big><b>$bigPrice</b></big>$shortPeriod"
    }

    /**
     * Returns styling for html that indicates an error
     */
    fun createErrorHtml(text: String): String {
        return "<i><small><small><small><small>$text</i></small></small></small></small>"
    }

    /**
     * Construct price information for a subscription that may have introductory offers
     */
    fun createPriceHtml(
        productInformation: ProductInformation,
        displayPeriodOverride: String? = null
    ): String {
        // If the base period is missing or invalid, the whole result is "", so no partial offer
        // text is shown.
        val period = try {
            PeriodDuration.fromPeriodString(productInformation.pricePeriod)
        } catch (e: IllegalArgumentException) {
            logger.error("Invalid price period: ${productInformation.pricePeriod}")
            null
        }
        if (period == null) {
            return ""
        }

        // An invalid override is logged and treated as absent, which leaves every price at its own
        // period.
        val periodOverride = if (displayPeriodOverride != null) {
            try {
                PeriodDuration.fromPeriodString(displayPeriodOverride)
            } catch (e: IllegalArgumentException) {
                logger.error("Invalid price period override: $displayPeriodOverride")
                null
            }
        } else {
            null
        }

        // Only the duration of this PeriodPrice is read below; its 0 amount is never formatted.
        val freeTrialPeriod = productInformation.trialPeriod?.let {
            try {
                PeriodDuration.fromPeriodString(it)
            } catch (e: IllegalArgumentException) {
                logger.error("Invalid trial period: $it")
                null
            }
        }?.let { trialPeriod ->
            PeriodPrice(0, trialPeriod)
        }

        // Requires both the intro period and the amount. The amount is rescaled to the override
        // period, e.g. intro P1M at 2_000_000 micros with override P1Y gives multiplier 12 and
        // 24_000_000 micros, labelled with the override. Without an override the multiplier is 1.0
        // and the intro period's own label is kept.
        val introPrice = productInformation.introPricePeriod?.let { introPeriod ->
            productInformation.introPriceAmountMicros?.let { appliedAmount ->
                try {
                    PeriodDuration.fromPeriodString(introPeriod)
                } catch (e: IllegalArgumentException) {
                    logger.error("Invalid introductory period: $introPeriod")
                    null
                }?.let { period ->
                    PeriodPrice(
                        (appliedAmount * getPriceAdjustmentMultiplier(period, periodOverride)).roundToLong(),
                        periodOverride ?: period
                    )
                }
            }
        }

        val stringBuilder = StringBuilder()
        // The same separator text is placed after each offer block (trial, intro) so the regular
        // price reads as following them.
        val offerSeparator = resources.getString(R.string.billing_offer_separator)
        // An all-zero trial duration maps to null, and then no trial block is appended.
        freeTrialPeriod?.periodDuration?.let {
            val resultString = when {
                it.years > 0 -> {
                    resources.getQuantityString(R.plurals.trial_period_x_years, it.years, it.years)
                }
                it.months > 0 -> {
                    resources.getQuantityString(R.plurals.trial_period_x_months, it.months, it.months)
                }
                it.weeks > 0 -> {
                    resources.getQuantityString(R.plurals.trial_period_x_weeks, it.weeks, it.weeks)
                }
                it.days > 0 -> {
                    resources.getQuantityString(R.plurals.trial_period_x_days, it.days, it.days)
                }
                else -> null
            }
            if (resultString != null) {
                stringBuilder.append("<big><b>")
                    .append(resultString)
                    .append("</b></big><br/><small><small><small>")
                    .append(offerSeparator)
                stringBuilder.append("</small></small></small><br/>")
            }
        }
        introPrice?.let { price ->
            price.periodDuration?.let {
                val largePriceString = formatPriceMicros(price.priceMicros, productInformation.priceCurrencyCode)
                val periodString = it.toLongDisplayString(resources)
                stringBuilder.append("<big><b>$largePriceString</b></big>$periodString")
                stringBuilder.append("<br/><small><small><small>")
                stringBuilder.append(offerSeparator)
                stringBuilder.append("</small></small></small><br/>")
            }
        }

        // With an override, the regular price is converted to it. For example, base P1Y at
        // 60_000_000 micros with override P1M gives multiplier 1/12 and 5_000_000 micros, shown
        // "per month".
        val periodPrice = if (periodOverride != null) {
            formatPriceWithPeriod(
                (getPriceAdjustmentMultiplier(period, periodOverride) * productInformation.priceAmountMicros).roundToLong(),
                productInformation.priceCurrencyCode, periodOverride)
        } else {
            formatPriceWithPeriod(productInformation.priceAmountMicros, productInformation.priceCurrencyCode, period)
        }
        stringBuilder.append(periodPrice)
        // The billing-period note always uses the base period, not the override, so it states the
        // real renewal interval.
        val detailsList = mutableListOf<String>()
        if (period.years > 0) {
            val autoRenew = resources.getQuantityString(R.plurals.billing_period_x_years, period.years, period.years)
            if (!autoRenew.isNullOrEmpty()) {
                detailsList.add(autoRenew)
            }
        } else if (period.months > 0) {
            val autoRenew = resources.getQuantityString(R.plurals.billing_period_x_months, period.months, period.months)
            if (!autoRenew.isNullOrEmpty()) {
                detailsList.add(autoRenew)
            }
        } else if (period.weeks > 0) {
            val autoRenew = resources.getQuantityString(R.plurals.billing_period_x_weeks, period.weeks, period.weeks)
            if (!autoRenew.isNullOrEmpty()) {
                detailsList.add(autoRenew)
            }
        } else if (period.days > 0) {
            val autoRenew = resources.getQuantityString(R.plurals.billing_period_x_days, period.days, period.days)
            if (!autoRenew.isNullOrEmpty()) {
                detailsList.add(autoRenew)
            }
        }

        // The cancellation note is always added, so the details line is never empty even when the
        // period plural is skipped.
        val cancellationString = resources.getString(R.string.billing_cancel_anytime)
        detailsList.add(cancellationString)
        return stringBuilder.append("<br/><br/><small><small><small>")
            .append(TextUtils.join(Characters.SPACE, detailsList))
            .append("</small></small></small>").toString()
    }

    /**
     * Get the annual yearly price, taking into account any introductory pricing.
     */
    fun getAnnualPriceAfterDiscounts(productInformation: ProductInformation): Double {
        // An invalid or missing base period yields 0.0 instead of throwing.
        val period = try {
            PeriodDuration.fromPeriodString(productInformation.pricePeriod)
        } catch (e: IllegalArgumentException) {
            logger.error("Invalid price period: ${productInformation.pricePeriod}")
            null
        }
        if (period == null) {
            return 0.0
        }
        // Calculate the annual price
        val annualPeriod = PeriodDuration(1, 0, 0, 0)
        // The regular price is scaled to one year, e.g. P1M at 9_990_000 micros gives multiplier
        // 12 and 119_880_000 micros.
        val annualPrice = PeriodPrice(
            (productInformation.priceAmountMicros * getPriceAdjustmentMultiplier(
                period,
                annualPeriod
            )).roundToLong(),
            annualPeriod
        )

        // Calculate the discount price if possible
        val introPrice = productInformation.introPricePeriod?.let { introPeriod ->
            productInformation.introPriceAmountMicros?.let { appliedAmount ->
                try {
                    PeriodDuration.fromPeriodString(introPeriod)
                } catch (e: IllegalArgumentException) {
                    logger.error("Invalid introductory period: $introPeriod")
                    null
                }?.let { period ->
                    PeriodPrice(
                        (appliedAmount * getPriceAdjustmentMultiplier(period, annualPeriod)).roundToLong(),
                        period
                    )
                }
            }
        }

        // The intro price, already scaled to a year from its own period, wins if it is positive.
        // For example, an intro of P1M at 1_000_000 micros returns 12.0. A free intro (0 micros)
        // falls back to the annual regular price. The result is converted from micros to currency
        // units.
        return (introPrice?.takeIf { it.priceMicros > 0 }?.priceMicros ?: annualPrice.priceMicros) / 1_000_000.0
    }

    /**
     * Returns the multiplier that converts a price for one period into the price for another period
     */
    fun getPriceAdjustmentMultiplier(periodDuration: PeriodDuration?, periodDurationOverride: PeriodDuration?): Double {
        // Stays 1.0 when either duration is null or the base duration is all zero, so callers then
        // get the price unchanged.
        var priceAdjustmentMultiplier: Double = 1.0
        // Each branch divides by the base unit count and converts every override unit using fixed
        // averages: 12 months, 52.1429 weeks or 365.25 days per year; 4.34524 weeks or 30.4167
        // days per month; 7 days per week. For example, base P3M with override P1Y gives (1/3)·12
        // = 4.0.
        if (periodDuration != null && periodDurationOverride != null) {
            when {
                periodDuration.years > 0 -> {
                    // Annual multiplier
                    priceAdjustmentMultiplier = (
                            (1.0 / periodDuration.years) * periodDurationOverride.years + // years
                                    ((1.0 / periodDuration.years) / 12) * periodDurationOverride.months + // months
                                    ((1.0 / periodDuration.years) / 52.1429) * periodDurationOverride.weeks + // weeks
                                    ((1.0 / periodDuration.years) / 365.25) * periodDurationOverride.days  // days
                            )
                }
                periodDuration.months > 0 -> {
                    // Monthly multiplier
                    priceAdjustmentMultiplier =
                        ((1.0 / periodDuration.months) * 12 * periodDurationOverride.years + // years
                                ((1.0 / periodDuration.months) * periodDurationOverride.months) + // months
                                ((1.0 / periodDuration.months) / 4.34524) * periodDurationOverride.weeks + // weeks
                                ((1.0 / periodDuration.months) / 30.4167) * periodDurationOverride.days // days
                                )
                }
                periodDuration.weeks > 0 -> {
                    // Weekly multiplier
                    priceAdjustmentMultiplier =
                        ((1.0 / periodDuration.weeks) * 52.1429 * periodDurationOverride.years + // years
                                ((1.0 / periodDuration.weeks) * 4.34524 * periodDurationOverride.months) + // months
                                ((1.0 / periodDuration.weeks) * periodDurationOverride.weeks) + // weeks
                                ((1.0 / periodDuration.weeks) / 7 ) * periodDurationOverride.days // days
                                )
                }
                periodDuration.days > 0 -> {
                    // Daily multiplier
                    priceAdjustmentMultiplier =
                        ((1.0 / periodDuration.days) * 365.25 * periodDurationOverride.years) + // years
                                ((1.0 / periodDuration.days) * 30.4167 * periodDurationOverride.months) + // months
                                ((1.0 / periodDuration.days) * 7 * periodDurationOverride.weeks) + // weeks
                                ((1.0 / periodDuration.days) * periodDurationOverride.days)  // days
                }
            }
        }
        return priceAdjustmentMultiplier
    }

    companion object {
        private val logger = LogUtil.getLogger(PriceUtils::class.java)
        /**
         * Units are each optional but must appear in the order Y, M, W, D; time parts are not
         * matched, so a string containing them fails matches().
         */
        private val periodPattern = Pattern.compile("^P(([0-9]+)Y)?(([0-9]+)M)?(([0-9]+)W)?(([0-9]+)D)?$")

        /**
         * Uses the default locale's currency format with the given currency code;
         * Currency.getInstance throws IllegalArgumentException for an unknown code, and nothing
         * here catches it.
         */
        private fun formatPriceMicros(priceMicros: Long, currencyCode: String): String {
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = Currency.getInstance(currencyCode)
            formatter.maximumFractionDigits = 2
            // Truncates rather than rounds, so 4_999_999 micros (4.999999) is shown as 4.99, never
            // rounding up to 5.00.
            formatter.roundingMode = RoundingMode.DOWN

            return formatter.format(priceMicros / 1_000_000.0)
        }
    }
}
