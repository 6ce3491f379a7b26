package com.dalsatix.util

/**
 * Sends errors, as judged by utils.isError, to fail; otherwise any non-null code goes to success,
 * with the body possibly null.
 */
class StatusCodeCallback(val utils: HttpUtils, val response: HttpUtils.StatusResponse): (Int?, String?, Int?) -> Unit {
    override fun invoke(code: Int?, body: String?, exCode: Int?) {
        if (utils.isError(code, exCode)) {
            response.fail(code, body, exCode)
        } else if (code != null) {
            response.success(code, body)
        }
    }
}
