/*
 * Takes the form map, has utils.formBody build a request body from it, and hands that body with
 * the url and response to utils.postCode, which reports the outcome.
 */
package com.dalsatix.util

class FormPostRequest(
    val utils: HttpUtils,
    val form: HashMap<String, String>,
    val url: String,
    val response: HttpUtils.StatusResponse
) :
    Runnable {

    override fun run() {
        val postBody = utils.formBody(form)
        utils.postCode(url, response, postBody)
    }
}
