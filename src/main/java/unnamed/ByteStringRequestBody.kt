/*
 * Wraps a fixed Okio ByteString as a Coil network request body, so two bodies with the same bytes
 * compare equal and hash alike.
 */
package unnamed

import coil3.network.NetworkRequestBody
import okio.BufferedSink
import okio.ByteString

class ByteStringRequestBody(private val bytes: ByteString) : NetworkRequestBody {
    override fun equals(other: Any?): Boolean {
        return other is ByteStringRequestBody && bytes == other.bytes
    }

    override fun hashCode(): Int {
        return bytes.hashCode()
    }

    override fun toString(): String {
        return "ByteStringNetworkRequestBody(bytes=$bytes)"
    }

    /**
     * Writes the whole byte string on every call, so the body can be written again for a retry.
     */
    override suspend fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }
}
