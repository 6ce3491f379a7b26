package app.continuation

import app.provider.SuspendFunction
import http.response.HttpResponse

class ResponseHeaders(
    val response: HttpResponse,
    val provider: SuspendFunction
) {
    init {
        // Status and headers are read here but not kept
        val status: Int = response.status().statusCode
        // For a repeated header name, toMap keeps only the last value.
        val headers = response.headers().getEntries()
            .map { it.key to it.value }
            .toMap()
    }
}
