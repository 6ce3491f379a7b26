/*
 * Lists track direction location kinds; Jackson reads and writes each one as its lowercase JSON
 * string.
 */
package com.dalsatix.directions

import com.fasterxml.jackson.annotation.JsonProperty

enum class TrackDirectionLocationType {
    @JsonProperty("break")
    BREAK,
    @JsonProperty("through")
    THROUGH,
    @JsonProperty("via")
    VIA,
    @JsonProperty("break_through")
    BREAK_THROUGH
}
