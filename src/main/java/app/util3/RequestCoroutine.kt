/*
 * Sends a request with the given method, putting params into the query string for GET and into a
 * form body for every other method, and routes the response to callback through JsonResultCallback
 * with the expected type.
 */
package app.util3

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.RequestBody

internal inline fun performRequest(
    client: HttpApiClient,
    url: String,
    params: Map<String, String>?,
    method: String,
    type: Class<*>,
    callback: ResultHandler,
) {
    var paramsUrl = url
    var body: RequestBody? = null
    if (params != null) {
        if (method == "GET") {
            val formatUrl = url.toHttpUrlOrNull()?.newBuilder()
            for (key in params.keys) {
                // setQueryParameter replaces any same-named parameter already present in url.
                formatUrl?.setQueryParameter(key, params[key])
            }
            paramsUrl = formatUrl?.build().toString()
        } else {
            body = client.toFormBody(params)
        }
    }

    client.log.info("$method $url")
    client.execute3(
        newRequestBuilder(paramsUrl)
            .method(method, body)
            .build(),
        JsonResultCallback(client, callback, type),
    )
}
