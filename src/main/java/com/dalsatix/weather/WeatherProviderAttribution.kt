/*
 * Attribution text, link text, a logo-required flag and logo URLs keyed by string. Reading the
 * lateinit logoUrls before it is set throws.
 */
package com.dalsatix.weather

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class WeatherProviderAttribution {
    @JsonProperty("link_text")
    val linkText: String? = null

    @JsonProperty("attribution_text")
    val attributionText: String? = null

    @JsonProperty("logo_required")
    val logoRequired: Boolean? = null

    @JsonProperty("logo_urls")
    lateinit var logoUrls: Map<String, String>
}
