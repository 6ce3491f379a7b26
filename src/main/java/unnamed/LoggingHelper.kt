package unnamed

import org.slf4j.Logger

/**
 * Logs a message with its detail appended at error level; the form [StringHelpers] also holds is
 * its.
 */
object LoggingHelper {

    @JvmStatic
    fun logWithMessage(message: String, detail: Any?, logger: Logger) =
        StringHelpers.logError(message, detail, logger)
}
