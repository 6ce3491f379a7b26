/*
 * Maps the subscribe POST's outcome to the caller's callback: true on success, and false on
 * failure after logging the HTTP and error codes.
 */
package com.dalsatix.activities.lorrirex

import com.dalsatix.util.HttpUtils

internal class SubscribeStatusResponse(
    private val callback: (Boolean) -> Unit,
) : HttpUtils.StatusResponse {

    override fun success(httpCode: Int, responseBody: String?) {
        callback.invoke(true)
    }

    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        log.error("Failed to subscribe httpCode=$httpCode errorCode=$errorCode")
        callback.invoke(false)
    }
}
