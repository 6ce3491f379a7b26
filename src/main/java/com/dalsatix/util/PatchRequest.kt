/*
 * Sends a JSON string as a PATCH, logging the URL first, and delivers the reply, parsed into type,
 * to the handler through ParsedCallback.
 */
package com.dalsatix.util

import okhttp3.RequestBody.Companion.toRequestBody

class PatchRequest(
    val handler: HttpUtils.ResponseHandler,
    val utils: HttpUtils,
    val type: Class<*>,
    val url: String,
    val body: String
) : Runnable {
    override fun run() {
        val log = utils.getLogger()
        log.info("PATCH $url")
        val requestBody = body.toRequestBody(HttpUtils.FILE_JSON_TYPE)
        // Builds with HttpUtils.builder rather than jsonBuilder, unlike the GET, POST and PUT
        // runnables in this package.
        val request = HttpUtils.builder(url).patch(requestBody).build()
        utils.executeRequest(
            request,
            ParsedCallback(
                utils,
                handler,
                type
            )
        )
    }
}
