/*
 * Error handler for file operations that ignores the file and rethrows the IOException it
 * receives, so the failing operation stops at that point.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlin.jvm.functions.Function2

object RethrowingIoErrorHandler : Function2<File, IOException, Nothing> {
    override fun invoke(file: File, exception: IOException): Nothing {
        throw exception
    }
}
