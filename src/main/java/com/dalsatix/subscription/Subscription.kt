package com.dalsatix.subscription

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.time.Instant

/**
 * One subscription or purchase as the subscription server reports it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Subscription(
    @JsonProperty("identifier") val identifier: String?,
    @JsonProperty("end_date") val endDate: Instant,
    @JsonProperty("auto_renewing") val isAutoRenewing: Boolean = false,
    @JsonProperty("trial") val isTrial: Boolean = false,
    @JsonProperty("premium") val premium: Boolean = false,
    @JsonProperty("outside") val outside: Boolean = false,
    @JsonProperty("android_legacy") val androidLegacy: Boolean = false,
)
