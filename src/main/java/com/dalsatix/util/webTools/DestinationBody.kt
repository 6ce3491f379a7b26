package com.dalsatix.util.webTools

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Request body holding the url we want to redirect to after authentication.
 *
 * The response to this post is a [RedirectResult].
 */
data class DestinationBody(
    @JsonProperty("destination")
    val destination: String,
)
