/*
 * Writes the first bytesRead.element bytes of buffer to out.
 */
package unnamed

import java.io.OutputStream
import kotlin.jvm.internal.Ref

suspend fun writeBuffer(out: OutputStream, buffer: ByteArray, bytesRead: Ref.IntRef) {
    out.write(buffer, 0, bytesRead.element)
}
