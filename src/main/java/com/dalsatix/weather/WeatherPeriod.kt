/*
 * Defines the forecast periods, each tied to a string resource for its label, and maps text codes
 * back to a period.
 */
package com.dalsatix.weather

import androidx.annotation.StringRes
import com.dalsatix.R

enum class WeatherPeriod (@StringRes val stringResId: Int) {
    CURRENT (R.string.weather_period_current),
    MORNING (R.string.weather_period_morning),
    AFTERNOON (R.string.weather_period_afternoon),
    EVENING (R.string.weather_period_evening),
    NIGHT (R.string.weather_period_night);

    companion object {
        fun fromPeriodCode(periodCode: String): WeatherPeriod? {
            for (period in values()) {
                // Matching is case-insensitive, so "evening" or "Evening" both give EVENING.
                if (period.name.equals(periodCode, ignoreCase = true)) {
                    return period
                }
            }
            // Codes naming no period give null, not an exception.
            return null
        }
    }
}
