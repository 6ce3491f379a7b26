/*
 * Builds a request for any HTTP method and passes it to HttpUtils.postCall, along with the
 * expected response class and the handler.
 */
package com.dalsatix.util

import okhttp3.Request
import okhttp3.RequestBody

class RequestSender(val url: String,
                    val params: Map<String, Any?>?,
                    val httpUtils: HttpUtils,
                    val method: String,
                    val responseClass: Class<*>,
                    val handler: HttpUtils.ResponseHandler) {

    fun send() {
        var url = url
        var formBody: RequestBody? = null
        // GET appends params as a query string, other methods send them as a form body, and null
        // params send no body.
        if (params != null) {
            if (method == "GET") {
                url = httpUtils.addQueryString(url, params)
            } else {
                formBody = httpUtils.formBody(params)
            }
        }
        httpUtils.logger.info("$method ${this.url}")
        val request: Request = HttpUtils.builder(url).method(method, formBody).build()
        httpUtils.postCall(responseClass, handler, request)
    }
}
