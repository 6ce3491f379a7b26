package com.dalsatix.util.webTools

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The response of [DestinationNetworkRepository.postWebviewUrlForAuth], holding the url to
 * redirect to.
 */
data class RedirectResult(
    @JsonProperty("url")
    val url: String
)
