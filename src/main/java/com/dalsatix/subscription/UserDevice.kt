/*
 * Holds one device record read from JSON; as a data class, its equality and toString use all five
 * properties.
 */
package com.dalsatix.subscription

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

data class UserDevice (
    @JsonProperty("id") val id: Long,
    @JsonProperty("udid") val udid: String,
    @JsonProperty("model") val model: String,
    @JsonProperty("deleted") val deleted: Boolean,
    @JsonProperty("created") val created: Date?
)
