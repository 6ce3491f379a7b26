/*
 * Jackson fills these read-only properties from the constructor's JSON names, so the keys "id",
 * "rivtUniqueId" and "upload_logs" go to gaiaId, rivtId and uploadLogs.
 */
package com.dalsatix.subscription

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * A user account parsed from a JSON user object. All fields are immutable.
 */
class User(
    @JsonProperty("id") val gaiaId: String,
    @JsonProperty("rivtUniqueId") val rivtId: String?,
    @JsonProperty("canAccessNonPublicSources") val canAccessNonPublicSources: Boolean,
    @JsonProperty("dateJoined") val dateJoined: Date?,
    @JsonProperty("displayName") val displayName: String?,
    @JsonProperty("email") val email: String,
    @JsonProperty("hasPassword") val hasPassword: Boolean,
    @JsonProperty("image") val image: String?,
    @JsonProperty("isEligibleForTrial") val isEligibleForTrial: Boolean,
    @JsonProperty("upload_logs") val uploadLogs: Boolean,
    @JsonProperty("verbose_logging") val verboseLogging: Boolean
) {
    /**
     * Written by hand because User is not a data class; it prints all eleven properties, quotes
     * only gaiaId and email, and shows null for absent nullable values.
     */
    override fun toString(): String {
        return "User(gaiaId='$gaiaId', rivtId=$rivtId, canAccessNonPublicSources=$canAccessNonPublicSources, " +
            "dateJoined=$dateJoined, displayName=$displayName, email='$email', hasPassword=$hasPassword, " +
            "image=$image, isEligibleForTrial=$isEligibleForTrial, uploadLogs=$uploadLogs, " +
            "verboseLogging=$verboseLogging)"
    }
}
