/*
 * Holds a user's privacy settings read from JSON; both fields are nullable.
 */
package com.dalsatix.repositories

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.dalsatix.locations.PrivacyAccessLevel

@Keep
data class PrivacySettingsModel(
    @JsonProperty val public: Boolean?,
    @JsonProperty("posts_visible_to") val postsVisibleTo: PrivacyAccessLevel?,
)
