/*
 * Fetches current conditions and forecasts for a device location from a weather web service, and
 * maps weather and precipitation codes to icon resources. Both fetch methods share one cached auth
 * token: each refreshes it through requestNewWeatherToken when it is missing or expired, then
 * wraps the callback-based HttpUtils request in a suspending call. Responses are parsed with the
 * injected ObjectMapper, which the init block sets to accept single values as arrays. Being
 * offline, a null location, no usable token, an HTTP failure or a parse error each give null
 * rather than an exception.
 */
package com.dalsatix.weather

import android.location.Location
import android.net.Uri
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.addUriParameter
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.slf4j.Logger

/**
 * As a singleton, one authToken is cached and reused by every caller of this class.
 */
@Singleton
class WeatherController @Inject constructor(
    private val httpUtils: HttpUtils,
    private val objectMapper: ObjectMapper,
    private val settingsController: SettingsController,
) {
    companion object {
        val LOG: Logger = LogUtil.getLogger(WeatherController::class.java)
        const val WEATHER_TOKEN_ENDPOINT = "https://www.trailmaps.example/oauth/jwt/"
        /**
         * The data endpoints end in "?" so buildLocationQuery's output can be appended directly.
         */
        const val WEATHER_CURRENT_ENDPOINT = "https://weather.trailmaps.example/current?"
        const val WEATHER_FORECAST_ENDPOINT = "https://weather.trailmaps.example/forecast?"
    }

    init {
        // Lets a lone JSON object deserialize where a list is expected, so the first() calls on
        // weatherData below still work when the service returns one object instead of an array.
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
    }

    /**
     * Replaced whenever it is null, holds no token or reports itself expired; both fetch methods
     * read and overwrite it.
     */
    private var authToken: WeatherAuthToken? = null
    var weatherEnabled: Boolean? = null
    suspend fun getCurrentWeather(location: Location?): WeatherData? {
        if (!httpUtils.isOnline || location == null) return null

        // If we don't have an auth token, or it is expired fetch a new one
        if (authToken?.token == null || authToken?.expired == true) {
            // requestNewWeatherToken gives null on failure, so authToken may become null here; the
            // check below catches that.
            authToken = requestNewWeatherToken()
        }
        // In case we weren't able to successfully get an auth token return nothing
        val token = authToken?.token
        // Repeats the expiry test so a token that arrives already expired is never sent.
        if (token == null || authToken?.expired == true) {
            LOG.error("unable to use weather request token after fetching")
            return null
        }

        LOG.info("getting current weather for location: $location.")
        val requestUrl = "$WEATHER_CURRENT_ENDPOINT${buildLocationQuery(location)}"

        // The coroutine stays suspended until one callback resumes it; each path calls resume
        // exactly once, as a second resume would throw.
        return suspendCoroutine { coroutine ->
            httpUtils.getJsonWithAuthToken(
                requestUrl,
                token,
                object : HttpUtils.TextResponse {
                    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                        LOG.error("failed to get current weather response. httpCode=$httpCode errorCode=$errorCode")
                        coroutine.resume(null)
                    }

                    override fun success(httpCode: Int, responseBody: String) {
                        LOG.info("succeeded in fetching current weather response")
                        try {
                            val weatherData =
                                objectMapper.readValue(responseBody, WeatherCurrentResponse::class.java).let {
                                    // first() throws on an empty list, which the catch turns into
                                    // null; a missing "current" key yields null with no exception.
                                    it.weatherData.first().data["current"]
                                }
                            coroutine.resume(weatherData)
                        } catch (e: Exception) {
                            LOG.error("Failed to parse current weather response.", e)
                            coroutine.resume(null)
                        }
                    }
                }
            )
        }
    }

    /**
     * Uses the same token handling as getCurrentWeather, then builds a WeatherForecastData from
     * the first weatherData element's provider, its near-term and long-term lists, and an optional
     * 10-day forecast link.
     */
    suspend fun getForecastWeather(location: Location?): WeatherForecastData? {
        if (!httpUtils.isOnline || location == null) return null

        // If we don't have an auth token, or it is expired fetch a new one
        if (authToken?.token == null || authToken?.expired == true) {
            authToken = requestNewWeatherToken()
        }
        // In case we weren't able to successfully get an auth token return nothing
        val token = authToken?.token
        if (token == null || authToken?.expired == true) {
            LOG.error("unable to use weather request token after fetching")
            return null
        }

        LOG.info("getting forecast weather for location: $location.")
        val requestUrl = "$WEATHER_FORECAST_ENDPOINT${buildLocationQuery(location)}"

        return suspendCoroutine { coroutine ->
            httpUtils.getJsonWithAuthToken(
                requestUrl,
                token,
                object : HttpUtils.TextResponse {
                    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                        LOG.error("failed to get forecast weather response. httpCode=$httpCode errorCode=$errorCode")
                        coroutine.resume(null)
                    }

                    override fun success(httpCode: Int, responseBody: String) {
                        LOG.info("succeeded in fetching current weather response")
                        try {
                            val forecastData = objectMapper
                                .readValue(responseBody, WeatherForecastResponse::class.java)
                                .weatherData.first()
                                .let {
                                    // A missing "nearterm" or "longterm" key becomes an empty
                                    // list, so the result always has both lists.
                                    WeatherForecastData(
                                        it.provider,
                                        @Suppress("UNCHECKED_CAST")
                                        it.data["nearterm"] as List<WeatherData>? ?: listOf(),
                                        @Suppress("UNCHECKED_CAST")
                                        it.data["longterm"] as List<WeatherData>? ?: listOf(),
                                        it.provider.externalUrls?.get("10day_forecast")?.get("loc")?.let { urlString ->
                                            try {
                                                // Units are read from settings at fetch time, so a
                                                // later settings change does not alter a link
                                                // already returned.
                                                val units =
                                                    if (settingsController.metricUnits()) "metric" else "imperial"
                                                // If parsing the link or adding the parameter
                                                // throws, the unmodified link is kept so the
                                                // forecast is still returned.
                                                Uri.parse(urlString).addUriParameter("units", units)
                                                    .toString()
                                            } catch (e: Exception) {
                                                LOG.error("Unable to add units parameter to weather URL.", e)
                                                urlString
                                            }
                                        }
                                    )
                                }
                            coroutine.resume(forecastData)
                        } catch (e: Exception) {
                            LOG.error("Failed to parse forecast weather response.", e)
                            coroutine.resume(null)
                        }
                    }
                }
            )
        }
    }

    /**
     * Requests a token with no auth header; a success with no deserialized object also resumes
     * with null, which the callers treat as no token.
     */
    private suspend fun requestNewWeatherToken(): WeatherAuthToken? {
        return suspendCoroutine { coroutine ->
            httpUtils.get(
                WEATHER_TOKEN_ENDPOINT,
                null,
                WeatherAuthToken::class.java,
                object : HttpUtils.ResponseHandler<WeatherAuthToken> {
                    override fun success(
                        httpCode: Int,
                        responseBody: String,
                        obj: WeatherAuthToken?
                    ) {
                        coroutine.resume(obj)
                    }

                    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
                        LOG.error("failed to get weather auth token. $errorCode")
                        coroutine.resume(null)
                    }
                }
            )
        }
    }

    /**
     * Compares the code case-insensitively with PrecipIcon names; a null or unmatched code falls
     * back to the RAIN icon, e.g. "rain" and "RAIN" both match RAIN.
     */
    fun getPrecipIconRes(code: String?) = code.let { c ->
        PrecipIcon.values().find { it.name.equals(c, ignoreCase = true) }?.iconRes ?: PrecipIcon.RAIN.iconRes
    }
    /**
     * Returns the first WeatherIcon whose codes contain the exact string; matching is
     * case-sensitive, and a null or unmatched code gives NOT_AVAILABLE.
     */
    fun getWeatherIconRes(code: String?) = code?.let { c ->
        WeatherIcon.values()
            .find { icon -> icon.codes.contains(c) }?.iconRes
    } ?: WeatherIcon.NOT_AVAILABLE.iconRes

    /**
     * Rounds each coordinate to three decimals with HALF_UP, e.g. 47.6068 and -122.3324 give
     * "lat=47.607&lon=-122.332", and 10.0 gives "10.000". BigDecimal(Double) keeps the exact
     * binary value, so an apparent tie such as x.xxx5 may round either way.
     */
    private fun buildLocationQuery(
        location: Location
    ) = "lat=${
        BigDecimal(location.latitude)
            .setScale(3, RoundingMode.HALF_UP)}&lon=${
        BigDecimal(
            location.longitude
        ).setScale(3, RoundingMode.HALF_UP)
    }"
}
