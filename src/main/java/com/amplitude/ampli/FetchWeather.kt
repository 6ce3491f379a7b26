package com.amplitude.ampli

import com.amplitude.core.events.BaseEvent

/**
 * Send an event for each request to fetch weather data
 */
class FetchWeather(
    /**
     * Indicates whether the weather API returned a value
     */
    isWeatherAvailable: Boolean,
    /**
     * Type of request to weather API
     */
    weatherRequestType: WeatherRequestType,
    /**
     * The latitude at which the user requested weather data from the API
     */
    latitude: Double? = null,
    /**
     * The longitude at which the user requested weather data from the API
     */
    longitude: Double? = null,
) : BaseEvent() {
    /**
     * Type of request to weather API
     */
    @Suppress("UNUSED")
    enum class WeatherRequestType(val value: String) {
        CURRENT("current"),
        FORECAST("forecast"),
    }

    init {
        eventType = "Fetch Weather"
        // isWeatherAvailable is sent as a Boolean, not a string. Latitude and longitude are
        // dropped independently, so an event can carry one without the other.
        eventProperties = mutableMapOf(
            "isWeatherAvailable" to isWeatherAvailable,
            *listOfNotNull(
                latitude?.let { "latitude" to it },
                longitude?.let { "longitude" to it },
                "weatherRequestType" to weatherRequestType.value,
            ).toTypedArray()
        )
    }
}
