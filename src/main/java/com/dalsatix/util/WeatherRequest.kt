/*
 * Builds a GET with JSON headers and a bearer token, then runs it through
 * utils.executeWeatherRequest and delivers the reply via TextCallback.
 */
package com.dalsatix.util

/**
 * Unlike the other request classes here it is not a Runnable, so the caller invokes execute
 * directly.
 */
class WeatherRequest(val url: String, val token: String, val utils: HttpUtils, val response: HttpUtils.TextResponse) {
    fun execute() {
        val requestBuilder = HttpUtils.builder(url).get()
        requestBuilder.addHeader("Accept", "application/json")
        // The token is sent as a Bearer credential in the Authorization header on every call.
        requestBuilder.addHeader("Authorization", "Bearer $token")
        requestBuilder.addHeader("Content-Type", "application/json")
        val request = requestBuilder.build()
        utils.executeWeatherRequest(
            request,
            TextCallback(utils, response)
        )
    }
}
