/*
 * Wraps a JSON string as a request body and passes it to utils.postCode, which sends it to the url
 * and reports the outcome to the StatusResponse.
 */
package com.dalsatix.util

import okhttp3.RequestBody.Companion.toRequestBody

class PostStatusRequest(
    val response: HttpUtils.StatusResponse,
    val utils: HttpUtils,
    val body: String,
    val url: String
) :
    Runnable {
    override fun run() {
        val requestBody = body.toRequestBody(HttpUtils.FILE_JSON_TYPE)
        utils.postCode(url, response, requestBody)
    }
}
