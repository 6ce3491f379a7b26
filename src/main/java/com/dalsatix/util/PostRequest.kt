/*
 * Turns a JSON string into a request body, logs the URL and passes a jsonBuilder POST to
 * utils.postCall, which gets the target type and handler for the reply.
 */
package com.dalsatix.util

import okhttp3.RequestBody.Companion.toRequestBody

class PostRequest(
    val handler: HttpUtils.ResponseHandler,
    val utils: HttpUtils,
    val type: Class<*>,
    val body: String?,
    val url: String
) : Runnable {
    override fun run() {
        // With a null body run does nothing at all: it logs no line, sends no request and calls no
        // handler, so the caller gets no notice.
        if (body != null) {
            val requestBody = body.toRequestBody(HttpUtils.FILE_JSON_TYPE)
            if (requestBody != null) {
                val log = utils.getLogger()
                log.info("POST $url")
                val request = HttpUtils.jsonBuilder(url).post(requestBody).build()
                utils.postCall(
                    type,
                    handler,
                    request
                )
            }
        }
    }

}
