/*
 * Sends a DELETE to the url through HttpUtils and passes the outcome to a StatusResponse.
 */
package com.dalsatix.util

class JsonDeleteRequest(private val url: String,
                        private val utils: HttpUtils,
                        private val response: HttpUtils.StatusResponse) {

    fun send() {
        val request = HttpUtils.jsonBuilder(url).delete().build()
        utils.executeRequest(request) { responseCode, json, errorCode ->
            if (utils.isError(responseCode, errorCode)) {
                response.fail(responseCode, json, errorCode)
            } else if (responseCode != null && json != null) {
                response.success(responseCode, json)
            }
        }
    }
}
