package app.util3

import okhttp3.Request

fun newRequestBuilder(url: String): Request.Builder = Request.Builder().url(url)

fun newJsonRequestBuilder(url: String): Request.Builder {
    // Same as newRequestBuilder, plus an Accept header asking for JSON.
    return newRequestBuilder(url).header("Accept", ContentType.JSON.mimeType)
}
