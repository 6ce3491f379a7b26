/*
 * Builds the "Fetch Weather" event; isWeatherAvailable and weatherRequestType are always present,
 * while latitude and longitude are added independently, so one coordinate can appear without the
 * other.
 */
package ly.iterative.itly

class FetchWeather(
    isWeatherAvailable: Boolean,
    weatherRequestType: WeatherRequestType,
    latitude: Double? = null,
    longitude: Double? = null
) :
    Event(
        name = "Fetch Weather",
        properties = mapOf(
            *listOfNotNull(
                "isWeatherAvailable" to isWeatherAvailable,
                latitude?.let { "latitude" to it},
                longitude?.let { "longitude" to it},
                "weatherRequestType" to weatherRequestType.value,
            ).toTypedArray()
        ),
        id = "1a1dfc81-db63-43d9-aa4e-d319f645760a",
        version = "1.0.0"
    ) {

    // CURRENT and FORECAST map to the lowercase strings stored under weatherRequestType.
    enum class WeatherRequestType(val value: String) {
        CURRENT("current"),
        FORECAST("forecast")
    }
}
