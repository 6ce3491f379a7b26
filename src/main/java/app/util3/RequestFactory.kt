/*
 * Builds OkHttp Request.Builder instances for a URL, optionally with an Accept header set to the
 * JSON MIME type; the object repeats both as static methods for Java callers.
 */
package app.util3

import com.dalsatix.util.FileType
import okhttp3.Request

fun newRequestBuilder(url: String): Request.Builder = Request.Builder().url(url)

fun newJsonRequestBuilder(url: String): Request.Builder {
    return newRequestBuilder(url).header("Accept", FileType.JSON.mimeType)
}

/**
 * The form most callers use, from Kotlin and Java: RequestFactory.newJsonRequestBuilder(url).
 */
object RequestFactory {
    @JvmStatic
    fun newRequestBuilder(url: String): Request.Builder = app.util3.newRequestBuilder(url)

    @JvmStatic
    fun newJsonRequestBuilder(url: String): Request.Builder = app.util3.newJsonRequestBuilder(url)
}
