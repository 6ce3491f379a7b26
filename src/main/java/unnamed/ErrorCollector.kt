package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

class ErrorCollector {
    val maxErrors = 64
    // Keep up to maxErrors exceptions
    // Keep a count of the total number of errors
    val errors = ArrayList<Exception>()
    var errorCount = 0
    var rootPath: Path? = null

    /**
     * The count includes every error, while the list stops growing at maxErrors. With rootPath
     * set, the error is wrapped so the path travels with the original cause.
     */
    fun recordError(source: Exception) {
        errorCount += 1
        if (errors.size < maxErrors) {
            val path = rootPath
            errors.add(
                if (path == null) source
                else FileSystemException(path.toString()).apply { initCause(source) }
            )
        }
    }
}
