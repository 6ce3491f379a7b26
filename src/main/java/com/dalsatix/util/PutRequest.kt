/*
 * Sends a JSON string as a PUT, logging the URL first, and reports the outcome through
 * PutStatusCallback.
 */
package com.dalsatix.util

import okhttp3.RequestBody.Companion.toRequestBody

class PutRequest(
    val response: HttpUtils.StatusResponse,
    val utils: HttpUtils,
    val url: String,
    val body: String
) :
    Runnable {
    override fun run() {
        val log = utils.logger
        log.info("PUT $url")
        val requestBody = body.toRequestBody(HttpUtils.FILE_JSON_TYPE)
        // PutStatusCallback needs only a non-null code for success, so a PUT whose reply has no
        // body still succeeds.
        val request = HttpUtils.jsonBuilder(url).put(requestBody).build()
        utils.executeRequest(
            request,
            PutStatusCallback(
                utils, response
            )
        )
    }
}
