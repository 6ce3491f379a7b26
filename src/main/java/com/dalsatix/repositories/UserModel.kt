/*
 * Maps a user JSON object through Jackson property names, several unlike the Kotlin names, such as
 * id to gaiaId and rivt_unique_id to rivtId; every field is nullable, and privacy settings nest as
 * a PrivacySettingsModel.
 */
package com.dalsatix.repositories

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Kept from shrinking so Jackson's reflection can still find the class and its properties.
 */
@Keep
data class UserModel(
    @JsonProperty("id") val gaiaId: String?,
    @JsonProperty("rivt_unique_id") val rivtId: String?,
    @JsonProperty("avatar") val avatar: String?,
    @JsonProperty("date_joined") val dateJoined: Date?,
    @JsonProperty("display_name") val displayName: String?,
    @JsonProperty val email: String?,
    @JsonProperty("privacy_policy_acknowledged_at") val privacyPolicyAcknowledgedAt: String?,
    @JsonProperty("is_eligible_for_trial") val isEligibleForTrial: Boolean?,
    @JsonProperty("privacy_settings") val privacySettingsModel: PrivacySettingsModel?,
)
