package com.dalsatix.util

/**
 * Sends errors, as judged by utils.isError, to fail, and calls success only when both the code and
 * the body are present; otherwise it calls nothing.
 */
class TextCallback(val utils: HttpUtils, val response: HttpUtils.TextResponse) : (Int?, String?, Int?) -> Unit  {
    override fun invoke(code: Int?, body: String?, exCode: Int?) {
        if (utils.isError(code, exCode)) {
            response.fail(code, body, exCode)
        } else if (code != null && body != null) {
                response.success(code, body)
        }
    }
}
