/*
 * Builds the requests for the signed-in user against the USER endpoint. Each request hands a
 * response-handler object the repository and the caller's Boolean callback. Fetching uses GET, and
 * saving the acknowledgement sends a PATCH with a small JSON body. Saving privacy settings goes
 * through PatchPrivacySettingsAction instead. Each action takes its HTTP client and object mapper
 * from the repository it is passed.
 */
package com.dalsatix.repositories

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.DateUtils
import unnamed.PatchPrivacySettingsAction

/**
 * Requests the signed-in user. FetchUserResponseHandler passes the parsed result to callback.
 */
internal fun fetchUserAction(repository: UserNetworkRepository, callback: (Boolean) -> Unit) {
    // The response is read as a generic JsonNode tree, not a typed model, and the handler works
    // from that tree.
    repository.httpUtils.get(
        EndPoint.gaiaGpsUrl(EndPoint.USER),
        null,
        JsonNode::class.java,
        FetchUserResponseHandler(repository, callback),
    )
}

/**
 * Sends the acknowledgement time as privacy_policy_acknowledged_at, in the UTC form that
 * handleUserResponse reads back from the returned user.
 */
internal fun savePrivacyPolicyAcknowledgementAction(
    repository: UserNetworkRepository,
    privacyPolicyAcknowledgementMs: Long,
    callback: (Boolean) -> Unit,
) {
    // Only this one field is put in the body, so the PATCH sends no other user fields.
    val details = repository.objectMapper.createObjectNode()
    details.put(
        "privacy_policy_acknowledged_at",
        DateUtils.millisecondsToTimestamp(privacyPolicyAcknowledgementMs),
    )
    repository.httpUtils.patch(
        EndPoint.gaiaGpsUrl(EndPoint.USER),
        details.toString(),
        JsonNode::class.java,
        SavePrivacyPolicyAcknowledgementResponseHandler(repository, callback),
    )
}

/**
 * Sends nothing itself. PatchPrivacySettingsAction builds and runs the save and receives the
 * callback.
 */
internal fun savePrivacySettingsAction(
    repository: UserNetworkRepository,
    profilePrivate: Boolean,
    defaultPrivacyAccessLevel: PrivacyAccessLevel,
    callback: (Boolean) -> Unit,
) {
    PatchPrivacySettingsAction(repository, profilePrivate, defaultPrivacyAccessLevel, callback).save()
}
