/*
 * A Runnable that sends a GET built by HttpUtils.jsonBuilder and routes the result through
 * StatusCallback to the given StatusResponse.
 */
package com.dalsatix.util

class JsonGetStatusRequest(val url: String, val utils: HttpUtils, val response: HttpUtils.StatusResponse): Runnable
{
    override fun run() {
        val request = HttpUtils.jsonBuilder(url).get().build()
        utils.executeRequest(
            request,
            StatusCallback(utils, response)
        )
    }
}
