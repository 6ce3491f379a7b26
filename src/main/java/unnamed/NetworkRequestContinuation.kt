/*
 * Turns a coil NetworkRequest into an OkHttp Request using coil's internal converter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.network.NetworkRequest
import coil3.network.okhttp.internal.toRequest

import okhttp3.Request

internal suspend fun NetworkRequestContinuation(networkRequest: NetworkRequest): Request {
    return networkRequest.toRequest()
}
