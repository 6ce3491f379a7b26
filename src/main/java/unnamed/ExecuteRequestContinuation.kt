/*
 * Runs one Coil network request through an OkHttp Call.Factory; the file-level suppression lets
 * this code reach the internal CallFactoryNetworkClient class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.network.NetworkRequest
import coil3.network.NetworkResponse
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import okhttp3.Call

/**
 * Returns whatever block returns for the response.
 */
suspend fun <T> executeRequestContinuation(
    callFactory: Call.Factory,
    request: NetworkRequest,
    block: suspend (NetworkResponse) -> T,
): T {
    // Hands the client, request and block on to executeRequest.
    return CallFactoryNetworkClient(callFactory).executeRequest(request, block)
}
