/*
 * Handles the result of saving privacy settings. The parsed response JSON goes through the
 * repository's handleUserResponse, whose Boolean is passed to the callback. Any failure is logged
 * with its HTTP and error codes and reported as false.
 */
package com.dalsatix.repositories

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.util.HttpUtils

class SavePrivacySettingsResponseHandler(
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
        repository.logger.error("saveUser failed: httpCode=$httpCode errorCode=$errorCode")
        callback.invoke(false)
    }
}
