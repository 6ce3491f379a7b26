/*
 * Holds one weather reading or forecast period parsed from JSON, with every raw field nullable. It
 * turns those fields into display strings, using UnitFormat and the app's metric setting. Each
 * display getter rebuilds its string on every read and returns an empty string when its source
 * value is absent.
 */
package com.dalsatix.weather

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

import app.util3.UnitFormat

import kotlin.math.round
import kotlin.math.roundToInt

@Keep
class WeatherData {

    @JsonProperty("temperature")
    val temperature: Float? = null

    @JsonProperty("temperature_min")
    val temperatureMin: Float? = null

    @JsonProperty("temperature_max")
    val temperatureMax: Float? = null

    @JsonProperty("day_name")
    val weekDay: String? = null

    @JsonProperty("condition")
    val condition: String? = null

    @JsonProperty("icon")
    val icon: String? = null

    @JsonProperty("precipitation_type")
    val precipitationType: String? = null

    @JsonProperty("precipitation_amount")
    val precipitationAmount: List<Float>? = null

    @JsonProperty("precipitation_percent")
    val precipitationPercent: Float? = null

    @JsonProperty("wind_avg")
    val windAvg: Float? = null

    @JsonProperty("wind_gust")
    val windGust: Float? = null

    @JsonProperty("wind_direction")
    val windDirection: String? = null

    @JsonProperty("date")
    val date: String? = null

    @JsonProperty("period_localtime_name")
    var periodName: String? = null

    val tempDisplay: String
        get() = formatTemp(temperature)
    val minTempDisplay: String
        get() = formatTemp(temperatureMin)
    val maxTempDisplay: String
        get() = formatTemp(temperatureMax)
    val precipAmountDisplay: String
        get() {
            val amounts = precipitationAmount
            if (amounts != null) {
                var out: String? = null
                // With two or more values, the first two are passed as a pair, for example [2.0,
                // 5.0] gives 2.0 and 5.0. Any extra values are ignored, and a single value pairs
                // with null.
                if (amounts.size > 1)
                    out = UnitFormat.formatPrecipitation(amounts[0].toDouble(), amounts[1].toDouble())
                else if (amounts.size == 1)
                    out = UnitFormat.formatPrecipitation(amounts[0].toDouble(), null)

                // An empty list or a null result from the formatter falls through to an empty
                // string.
                if (out != null)
                    return out
            }

            return ""
        }
    val windAvgDisplay: String
        get() = formatSpeed(windAvg)
    val windGustDisplay: String
        get() = formatSpeed(windGust)

    /**
     * True for any non-null, non-empty list, even when precipAmountDisplay is empty because the
     * formatter returned null.
     */
    val showPrecipAmount: Boolean
        get() = precipitationAmount != null && precipitationAmount.isNotEmpty()

    /**
     * Rounds halves up, so 42.5 becomes 43. Null stays null.
     */
    val precipPercentInt: Int?
        get() = precipitationPercent?.let { it.roundToInt() }

    private fun formatTemp(temp: Float?): String {
        temp?.let {
            var fmt = UnitFormat.oneDecimalFormat
            var symbol = "C"
            var temp = it.toDouble()

            // The input is Celsius and is converted to Fahrenheit for non-metric settings, for
            // example 20.0 becomes 68.0.
            if (!(MapApplication.instance.settingsController.metricUnits())) {
                symbol = "F"
                temp = temp * 1.8 + 32.0
            }

            // Rounded to a whole degree before filling R.string.temp, so 21.5 gives 22.
            val out = MapApplication.instance.getString(R.string.temp, Math.round(temp).toInt(), symbol)
            if (out != null)
                return out
        }
        return ""
    }

    private fun formatSpeed(speed: Float?): String {
        // The factor approximates 1/3.6. The result is rounded to a whole m/s, so 36 gives about
        // 10.000008, which is passed as 10.0.
        speed?.let {
            // km/h to m/s
            return UnitFormat.formatSpeed(round(it * 0.277778), true)
        }
        return ""
    }

}
