package com.dalsatix.util

/**
 * Sends errors to fail, and calls success only when both the code and the body are non-null;
 * otherwise it calls nothing.
 */
class StatusCallback(val utils: HttpUtils, val response: HttpUtils.StatusResponse) : (Int?, String?, Int?) -> Unit  {
    override fun invoke(code: Int?, response: String?, exCode: Int?) {
        if (utils.isError(code, exCode)) {
            // The parameter named response shadows the property, so this.response is needed to
            // reach the StatusResponse.
            this.response.fail(code, response, exCode)
        } else if (code != null && response != null) {
            this.response.success(code, response)
        }
    }
}
