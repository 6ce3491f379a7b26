/*
 * Suspend block that does a single read from the stream into the buffer and returns the byte
 * count, or -1 at end of stream.
 */
package unnamed

import java.io.InputStream
import kotlinx.coroutines.CoroutineScope

class StreamReader(
    val stream: InputStream,
    val buffer: ByteArray
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        return stream.read(buffer)
    }
}
