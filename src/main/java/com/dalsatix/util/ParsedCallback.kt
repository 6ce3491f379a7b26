/*
 * Errors, as judged by utils.isError, go straight to handler.fail; otherwise the body is parsed
 * into type with the shared objectMapper and passed raw and parsed to handler.success.
 */
package com.dalsatix.util

class ParsedCallback(val utils: HttpUtils, val handler: HttpUtils.ResponseHandler, val type: Class<*>) : (Int?, String?, Int?) -> Unit {
    override fun invoke(code: Int?, response: String?, exCode: Int?) {
        if (utils.isError(code, exCode)) {
            handler.fail(code, response, exCode)
        } else if (code != null && response != null) {
            val parsed = utils.objectMapper.readValue(response, type)
            handler.success(code, response, parsed)
        }
    }
}
