/*
 * Turns the result of the user fetch request into one Boolean for the caller's callback. On
 * success, the repository's handleUserResponse parses and saves the user JSON. On failure, the
 * HTTP and error codes are logged and the callback gets false.
 */
package com.dalsatix.repositories

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.util.HttpUtils

class FetchUserResponseHandler(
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
        repository.logger.error("fetchUser failed: httpCode=$httpCode errorCode=$errorCode")
        callback.invoke(false)
    }
}
