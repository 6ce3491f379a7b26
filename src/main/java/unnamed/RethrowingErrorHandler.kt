/*
 * Path error handler that rethrows the given exception unchanged and ignores both paths.
 */
package unnamed

import java.nio.file.Path

object RethrowingErrorHandler : (Path, Path, Exception) -> Nothing {

    override fun invoke(file: Path, target: Path, error: Exception): Nothing {
        throw error
    }
}
