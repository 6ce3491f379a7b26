/*
 * Sends a DELETE request to url that asks for JSON, reporting the outcome to callback through
 * ResponseCodeCallback.
 */
package app.util3

internal fun performDelete(
    url: String,
    client: HttpApiClient,
    callback: ValueHandler,
) {
    val callbackTemp = ResponseCodeCallback(client, callback, 1)
    client.execute3(
        newJsonRequestBuilder(url)
            .delete()
            .build(),
        callbackTemp,
    )
}
