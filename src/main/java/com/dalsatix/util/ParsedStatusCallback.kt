/*
 * Like ParsedCallback, but after parsing it asks the handler for a status derived from the parsed
 * object, and only a status of 0 counts as success.
 */
package com.dalsatix.util

class ParsedStatusCallback(val utils: HttpUtils,
                           val handler: HttpUtils.ResponseHandler,
                           val type: Class<*>): (Int?, String?, Int?) -> Unit {
    override fun invoke(code: Int?, response: String?, exCode: Int?) {
        if (utils.isError(code, exCode)) {
            handler.fail(code, response, exCode)
        } else if (code != null && response != null) {
            val parsed = utils.objectMapper.readValue(response, type)
            val status = handler.status(parsed)
            // A nonzero status is logged with the raw body and passed to fail in the exCode slot,
            // so status 3 gives fail(code, response, 3).
            if (status == 0) {
                handler.success(code, response, parsed)
            } else {
                utils.getLogger().error(response)
                handler.fail(code, response, status)
            }
        }
    }

}
