/*
 * Fetches current and forecast weather for a location over HTTP, attaching a cached auth token
 * that is renewed on demand. Both public fetches go through fetchWeather, which checks
 * connectivity, renews the token when missing or expired, builds the URL with coordinates rounded
 * to three decimals, and suspends until the callback given to httpUtils resumes the continuation.
 * The companion object also maps icon names and weather text to drawable resources and numeric
 * codes.
 */
package app.location2

import android.location.Location
import app.cache.WeatherTokenCallback
import app.support2.SettingsStore
import app.util3.HttpApiClient
import app.util3.MultiTypeHandler
import app.util3.NetworkMonitor
import app.waypoint.util.CurrentWeatherCallback
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.weather.WeatherAuthToken
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class WeatherApiClient(
    private val httpUtils: HttpApiClient,
    private val networkMonitor: NetworkMonitor,
    private val objectMapper: ObjectMapper,
    private val settingsController: SettingsStore,
) {

    /**
     * Kept across calls; null until a token is fetched, and overwritten with whatever
     * fetchAuthToken returns, including null.
     */
    private var authToken: WeatherAuthToken? = null

    init {
        // Lets the mapper read a single JSON value where an array is expected.
        objectMapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
    }

    suspend fun fetchCurrentWeather(location: Location?): NearWeather? {
        return fetchWeather<NearWeather>(
            location,
            "current"
        ) { url, requestToken, continuation ->
            httpUtils.requestWithToken(url, requestToken, CurrentWeatherCallback(24, continuation, this, false))
        }
    }

    suspend fun fetchForecastWeather(location: Location?): FarWeather? {
        return fetchWeather<FarWeather>(
            location,
            "forecast"
        ) { url, requestToken, continuation ->
            httpUtils.requestWithToken(url, requestToken, MultiTypeHandler(22, continuation, this, false))
        }
    }

    private suspend fun <T> fetchWeather(
        location: Location?,
        resource: String,
        request: (url: String, requestToken: String, continuation: Continuation<T?>) -> Unit): T? {
        // With no network or no location, no token is requested and the result is null.
        if (!networkMonitor.isConnected() || location == null) {
            return null
        }
        if (authToken?.token == null || authToken?.expired == true) {
            authToken = fetchAuthToken()
        }
        val requestToken = authToken?.token
        val tokenIsExpired = authToken?.expired == true
        // Checked again because the refresh may yield null or an already expired token, in which
        // case no request is made and null is returned.
        if (requestToken != null && !tokenIsExpired) {
            logger.info("getting $resource weather for location: $location.")
            // Example: latitude 47.60621 and longitude -122.33207 give lat=47.606&lon=-122.332.
            val url = "$SERVER_URL/$resource?${formatLocationParams(location)}"
            // Suspends until the request callback resumes the continuation; if it never does, this
            // call never returns.
            return suspendCoroutine { continuation ->
                request(url, requestToken, continuation)
            }
        } else {
            logger.error("unable to use weather request token after fetching $resource")
            return null
        }
    }

    /**
     * Suspends until WeatherTokenCallback resumes the continuation with the token result.
     */
    private suspend fun fetchAuthToken(): WeatherAuthToken? {
        return suspendCoroutine { continuation ->
            httpUtils.getObject(WEATHER_AUTH_TOKEN_URL, WeatherAuthToken::class.java, WeatherTokenCallback(continuation, 2))
        }
    }

    companion object {
        private const val SERVER_URL = "https://weather.mapservice.example"
        private const val WEATHER_AUTH_TOKEN_URL = "https://www.mapservice.example/oauth/jwt/"
        private val logger: Logger = LoggerFactory.getLogger(WeatherApiClient::class.java)
        private fun formatLocationParams(location: Location): String {
            val roundedLatitude = BigDecimal(location.latitude)
                .setScale(3, RoundingMode.HALF_UP)
            val roundedLongitude = BigDecimal(location.longitude)
                .setScale(3, RoundingMode.HALF_UP)
            return "lat=$roundedLatitude&lon=$roundedLongitude"
        }
        /**
         * Matches WeatherIcon entry names ignoring case, so "clear" and "CLEAR" pick the same
         * entry; null or unmatched names fall back to the rainfall drawable.
         */
        fun iconResourceFor(weatherIcon: String?): Int {
            if (weatherIcon == null) return R.drawable.weather_rainfall_24px
            val weatherEnumName = WeatherIcon
                .entries.firstOrNull { it.name.equals(weatherIcon, true) }
                ?: return R.drawable.weather_rainfall_24px
            return weatherEnumName.iconRes
        }
        /**
         * Returns the code of the first WeatherCode, in entry order, whose aliases contain the
         * text, or NOT_AVAILABLE's code for null or unmatched text.
         */
        fun findWeatherCode(weatherText: String?): Int {
            if (weatherText == null) return WeatherCode.NOT_AVAILABLE.code
            return WeatherCode
                .entries.firstOrNull { it.aliases.contains(weatherText) }?.code
                ?: WeatherCode.NOT_AVAILABLE.code
        }
    }
}
