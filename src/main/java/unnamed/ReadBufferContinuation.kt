/*
 * Suspends while reading the network response body into an okio Buffer.
 */
package unnamed

import coil3.network.NetworkResponseBody
import coil3.network.internal.readBuffer
import okio.Buffer

private suspend fun NetworkResponseBody.readNetworkBuffer(): Buffer {
    return readBuffer()
}
