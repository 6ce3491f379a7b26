/*
 * Works as a callback taking a response code, text and error code; errors go to fail, and replies
 * with both code and text go to success on a TextResponse.
 */
package com.dalsatix.util

class TextResponseHandler(
          private val utils: HttpUtils,
          private val response: HttpUtils.TextResponse) :
    (Int?, String?, Int?) -> Unit {

    override fun invoke(responseCode: Int?, responseText: String?, errorCode: Int?) {
        if (utils.isError(responseCode, errorCode)) {
            response.fail(responseCode, responseText, errorCode)
        } else if (responseCode != null && responseText != null) {
            response.success(responseCode, responseText)
        }
    }
}
