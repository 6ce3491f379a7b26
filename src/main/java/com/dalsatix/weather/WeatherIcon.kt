/*
 * Maps string condition codes to drawable icons: each constant owns a list of codes and one icon
 * resource. Every code from "00" to "47" appears in exactly one constant, so a lookup from code to
 * constant can find at most one match. A new code must not repeat one already listed.
 */
package com.dalsatix.weather

import androidx.annotation.DrawableRes
import com.dalsatix.R

/**
 * Codes are stored as zero-padded two-digit strings, so an unpadded value such as "5" equals no
 * entry, while "05" belongs to WINTERMIX.
 */
enum class WeatherIcon(val codes: List<String>, @DrawableRes val iconRes: Int) {
    TORNADO(listOf("00"), R.drawable.weather_tornado_48px),
    HURRICANE(listOf("01", "02"), R.drawable.weather_hurricane_48px),
    THUNDERSTORMS(listOf("03", "04"), R.drawable.weather_thunderstorms_48px),
    /**
     * "35" sits here rather than beside its numeric neighbours, so grouping by number range does
     * not hold; check every list before reassigning a code.
     */
    RAINHAIL(listOf("06", "08", "10", "35"), R.drawable.weather_rain_hail_48px),
    WINTERMIX(listOf("05", "07"), R.drawable.weather_winter_mix_48px),
    DRIZZLE(listOf("09"), R.drawable.weather_drizzle_48px),
    RAIN(listOf("12", "11"), R.drawable.weather_rain_48px),
    FLURRIES(listOf("13"), R.drawable.weather_flurries_48px),
    SNOW(listOf("14", "16"), R.drawable.weather_snow_cloud_48px),
    BLOWINGDRIFTINGSNOW(listOf("15", "25"), R.drawable.weather_snow_drift_48px),
    HAIL(listOf("17", "18"), R.drawable.weather_hail_48px),
    SMOKEDUST(listOf("19", "22"), R.drawable.weather_smoke_48px),
    FOGHAZE(listOf("20", "21"), R.drawable.weather_fog_48px),
    WIND(listOf("23", "24"), R.drawable.weather_wind_48px),
    CLOUDY(listOf("26"), R.drawable.weather_cloud_48px),
    MOSTLYCLOUDY(listOf("28"), R.drawable.weather_mostly_cloudy_48px),
    PARTLYCLOUDY(listOf("30"), R.drawable.weather_clouds_sun_48px),
    SUNNY(listOf("32", "36"), R.drawable.weather_sun_48px),
    MOSTLYSUNNY(listOf("34"), R.drawable.weather_mostly_sunny_48px),

    /**
     * These constants take codes "37" to "44", filling the range after "36".
     */
    ISOLATED_THUNDERSTORMS(listOf("37"), R.drawable.weather_isolated_tstorms_48px),
    SCATTERED_THUNDERSTORMS(listOf("38"), R.drawable.weather_scattered_tstorms_48px),
    SCATTERED_SHOWERS(listOf("39"), R.drawable.weather_scattered_showers_48px),
    SCATTERED_SNOW_SHOWERS(listOf("41"), R.drawable.weather_scattered_snow_showers_48px),
    HEAVY_RAIN(listOf("40"), R.drawable.weather_heavy_rain_48),
    HEAVY_SNOW(listOf("42", "43"), R.drawable.weather_heavy_snow_48px),
    NOT_AVAILABLE(listOf("44"), R.drawable.weather_not_available_48),
    /**
     * Night constants take the odd codes "27", "29", "31" and "33", interleaved with the daytime
     * codes "26", "28", "30", "32" and "34".
     */
    NIGHT_CLEAR(listOf("31"), R.drawable.weather_night_clear_48px),
    NIGHT_MOSTLY_CLOUDY(listOf("27"), R.drawable.weather_night_mostly_cloudy_48px),
    NIGHT_PARTLY_CLOUDY(listOf("29"), R.drawable.weather_night_cloudy_48px),
    NIGHT_MOSTLY_CLEAR(listOf("33"), R.drawable.weather_night_mostly_clear_48px),

    /**
     * The last three codes, "45" to "47", are night forms of the scattered conditions above.
     */
    NIGHT_SCATTERED_SHOWERS(listOf("45"), R.drawable.weather_night_scattered_showers_48px),
    NIGHT_SCATTERED_SNOW_SHOWERS(listOf("46"), R.drawable.weather_night_snow_48px),
    NIGHT_SCATTERED_THUNDERSTORMS(listOf("47"), R.drawable.weather_night_scattered_tstorms_48px),
}
