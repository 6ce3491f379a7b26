/*
 * Completes the privacy policy acknowledgement request by passing the returned user document
 * through the repository's handleUserResponse. A successful response therefore also refreshes the
 * stored privacy settings. Failures are logged and reported to the callback as false.
 */
package com.dalsatix.repositories

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.util.HttpUtils

class SavePrivacyPolicyAcknowledgementResponseHandler(
    private val repository: UserNetworkRepository,
    private val callback: (Boolean) -> Unit,
) : HttpUtils.ResponseHandler<JsonNode> {
    override fun success(
        httpCode: Int,
        responseBody: String,
        rootResponseNode: JsonNode?,
    ) {
        val result = repository.handleUserResponse(rootResponseNode)
        callback.invoke(result)
    }

    override fun fail(
        httpCode: Int?,
        responseBody: String?,
        errorCode: Int?,
    ) {
        repository.logger.error("savePrivacyPolicyAcknowledgement failed: httpCode=$httpCode errorCode=$errorCode")
        callback.invoke(false)
    }
}
