/*
 * A Runnable that sends a GET built by HttpUtils.jsonBuilder and delivers the result through
 * TextResponseHandler to the given TextResponse.
 */
package com.dalsatix.util

class JsonGetTextRequest(val url: String, val utils: HttpUtils, val response: HttpUtils.TextResponse) : Runnable {

    override fun run() {
        val request = HttpUtils.jsonBuilder(url).get().build()
        utils.executeRequest(
            request,
            TextResponseHandler(utils, response)
        )
    }
}
